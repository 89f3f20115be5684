/*
 * Prompt with two controls: the register control dismisses and then calls
 * RegistPromptListener.onRegist, while the close icon only dismisses. The listener is optional;
 * without it, the register control just closes the dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.gotoloan.cash.R;

public class RegistPromptDialog extends BaseDialog {

    public interface RegistPromptListener {
        void onRegist();
    }

    public RegistPromptListener listener;

    public RegistPromptDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user2;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        holder.findView(R.id.goRegist2).setOnClickListener(v -> onRegistClick(v));
        holder.findView(R.id.ivGoClose2).setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * Dismissing first lets the listener open another screen with this dialog already gone.
     */
    private void onRegistClick(View v) {
        dismissSafely();
        if (listener != null) {
            listener.onRegist();
        }
    }

    private void onCloseClick(View v) {
        dismissSafely();
    }

    public void setListener(RegistPromptListener listener) {
        this.listener = listener;
    }
}
