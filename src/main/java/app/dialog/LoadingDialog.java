/*
 * A blocking loading indicator with its own theme and layout. It binds no views and turns off
 * back-key and outside-touch cancel, so only code can dismiss it.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.gotoloan.cash.R;

/**
 * 加载框
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Activity activity) {
        super(activity, R.style.LoadDialogTheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
