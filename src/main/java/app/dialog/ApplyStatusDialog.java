/*
 * Shows a full-width, cancelable dialog for one GoApplyStatusEvent. setEvent stores the event and
 * at once fills the icon, message and button from it. The button dismisses the dialog before
 * notifying the listener. The views are looked up during construction through BaseDialog, so
 * setEvent may be called any time after the constructor returns.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.valneria.gogogo.goevent.GoApplyStatusEvent;
import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoImageView;
import com.gotoloan.cash.R;

public class ApplyStatusDialog extends BaseDialog {

    /**
     * Callback fired after the action button has already dismissed the dialog.
     */
    public interface ApplyStatusListener {
        void onConfirm();
    }

    public GoApplyStatusEvent event;
    public ApplyStatusListener listener;
    public GoImageView statusIcon;
    public GoTextView messageView;
    public GoTextView actionButton;

    public ApplyStatusDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_apply_status;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Widens the window to the full display width after BaseDialog has set the content and
        // centering; back press and outside touches cancel the dialog.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setAttributes(params);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        statusIcon = holder.findView(R.id.ivApplyStatus);
        messageView = holder.findView(R.id.tvApplyText);
        actionButton = holder.findView(R.id.tvApplyBtn);
    }

    /**
     * Does nothing while event is null. Push type "5" and push type "6" each pick their own icon;
     * any other value leaves the layout's icon in place, but the message and click handler are
     * still set.
     */
    public final void updateStatus() {
        if (event != null) {
            String pushType = event.getPushType();
            switch (pushType) {
                case "5":
                    statusIcon.setImageResource(R.raw.go_icon_apply_success);
                    break;
                case "6":
                    statusIcon.setImageResource(R.raw.go_icon_apply_reject);
                    break;
            }
            messageView.setText(event.getMessage());
            actionButton.setOnClickListener(v -> onActionClick(v));
        }
    }

    /**
     * Dismisses first and then calls the listener, so listener code that opens another screen or
     * dialog runs with this one already closed.
     */
    private void onActionClick(View v) {
        dismissSafely();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setEvent(GoApplyStatusEvent event) {
        this.event = event;
        updateStatus();
    }

    public void setListener(ApplyStatusListener listener) {
        this.listener = listener;
    }
}
