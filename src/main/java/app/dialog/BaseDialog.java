/*
 * Common base for the app's dialogs. The constructor builds the window in initLayout, inflating
 * the subclass's getLayoutId into a DialogViewHolder, then passes that holder and its root view to
 * the subclass's initViews. Both calls run inside this constructor, so subclass field initializers
 * have not yet run when initViews executes. dismissSafely and showSafely guard dismiss and show
 * against a missing or finishing activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gotoloan.cash.R;

public abstract class BaseDialog extends Dialog {

    public Activity activity;
    public Display display;
    public Window window;
    public DialogViewHolder viewHolder;

    public BaseDialog(Activity activity) {
        super(activity, R.style.GoDialogTheme);
        this.activity = activity;
        initLayout();
        initViews(viewHolder, viewHolder.getRootView());
    }

    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        initLayout();
        initViews(viewHolder, viewHolder.getRootView());
    }

    public void initLayout() {
        // Any exception here is printed and swallowed, so the constructor still goes on to
        // initViews with whatever was set before the failure.
        try {
            display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            viewHolder = new DialogViewHolder(getLayoutInflater(), null, getLayoutId());
            Point point = new Point();
            display.getSize(point);
            // The root view's minimum width is the display width in pixels, so the content spans
            // the screen; the window is then centered with zero x and y offset.
            viewHolder.getRootView().setMinimumWidth(point.x);
            setContentView(viewHolder.getRootView());
            window = getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews(DialogViewHolder holder, View rootView);

    /**
     * Dismisses only while showing and while the owning activity exists and is not finishing;
     * otherwise this is a no-op.
     */
    public void dismissSafely() {
        if (activity != null && !activity.isFinishing() && isShowing()) {
            dismiss();
        }
    }

    /**
     * Same guard for show, so a call while the dialog is already visible does nothing.
     */
    public void showSafely() {
        if (activity != null && !activity.isFinishing() && !isShowing()) {
            show();
        }
    }
}
