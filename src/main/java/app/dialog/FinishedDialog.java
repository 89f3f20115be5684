/*
 * Shows a result dialog with a rolling number that the back key and outside touches cannot close.
 * bindStatus fills an optional label, the button text and the number, which is a looked-up prefix
 * followed by the max amount. Both the status button and the close icon go through onClick. Only
 * the status button fires the callback, but both reset the number to the bare prefix and dismiss.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valneria.gogogo.gobean.GoFinishedBean;
import com.valneria.gogogo.goview.GoImageView;
import com.gotoloan.cash.R;
import com.yy.mobile.rollingtextview.RollingTextView;

import app.core.StringResources;

public class FinishedDialog extends BaseDialog implements View.OnClickListener {

    public RollingTextView statusNum;
    public TextView statusButton;
    public FrameLayout statusLabelLine;
    public TextView statusLabel;
    public GoImageView closeButton;

    public FinishedCallback callback;

    public FinishedDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finished;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        statusNum = holder.findView(R.id.status_num);
        statusButton = holder.findView(R.id.status_btn);
        statusLabelLine = holder.findView(R.id.sttaus_lebel_line);
        statusLabel = holder.findView(R.id.status_label);
        closeButton = holder.findView(R.id.finish_close);
        //滚动数字设置平滑滚动
        statusNum.setAnimationDuration(600L);
        // Starts with the prefix alone, so the rolling view has text to animate from when
        // bindStatus appends the amount.
        setDefaultStatus();
        statusButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void showSafely() {
        super.showSafely();
    }

    public final void setDefaultStatus() {
        String text = activity.getString(R.string.disparity);
        text = StringResources.lookup(text);
        statusNum.setText(text);
    }

    public void setCallback(FinishedCallback callback) {
        this.callback = callback;
    }

    public void bindStatus(GoFinishedBean.Button data) {
        // A null or empty tag hides the whole label container, not just the text.
        if (!TextUtils.isEmpty(data.getButtonTag())) {
            statusLabel.setText(data.getButtonTag());
            statusLabelLine.setVisibility(View.VISIBLE);
        } else {
            statusLabelLine.setVisibility(View.GONE);
        }
        String msg = data.getButtonMsg();
        statusButton.setText(msg);
        // The prefix and amount are joined with no space. For example, prefix P and max amount
        // 5000 give "P5000".
        String text = String.format("%s%s", StringResources.lookup(activity.getString(R.string.disparity)), data.getMaxAmount());
        statusNum.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.status_btn) {
            if (callback != null) {
                callback.onConfirm();
            }
        }
        // Resets after either button, so the next bindStatus rolls again from the bare prefix.
        setDefaultStatus();
        dismiss();
    }

    public interface FinishedCallback {

        void onConfirm();
    }
}
