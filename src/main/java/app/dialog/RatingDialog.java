/*
 * Collects a star rating and optional feedback. The rating view reports each choice to
 * onRatingChanged, which stores it and updates the tip text, input visibility and button label.
 * Submitting with no choice shows a toast; otherwise the listener gets onRated with the rating and
 * trimmed text. A 5-star submission also opens the Play Store page and reports action 40. Closing
 * goes through the close icon, which reports 30 and dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valneria.gogogo.goview.GoRatingView;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

import app.core.StringResources;

/**
 * 评分弹窗：用户可打分（1-5星），填写反馈，5星时额外触发应用商店评价
 */
public class RatingDialog extends BaseDialog {

    public interface RatingListener {
        void onRated(int selectedRating, String feedbackContent);

        void onAction(int action); // 30: 关闭, 40: 跳转应用商店, 20: 取消
    }

    public RatingListener listener;
    public GoRatingView ratingView;
    public GoTextView tipsView;
    public EditText input;
    public GoTextView submitButton;
    /**
     * -1 means no star chosen yet; onSubmitClick refuses to submit while it holds this value.
     */
    public int selectedRating = -1;

    public RatingDialog(Activity activity, RatingListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rating;
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        // Back press and outside touches do not close the dialog; the close icon is the dismiss
        // path here.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ratingView = holder.findView(R.id.ac_rating);
        tipsView = holder.findView(R.id.tv_rating_tips);
        input = holder.findView(R.id.et_rating);
        submitButton = holder.findView(R.id.btn_rating);

        holder.findView(R.id.iv_rating_close).setOnClickListener(v -> onCloseClick(v));
        ratingView.setRatingCallback((v, rating) -> onRatingChanged(v, rating));
        submitButton.setOnClickListener(v -> onSubmitClick(v));
        // Fires on cancel only, not on a plain dismiss, so the close icon path reports 30 but not
        // 20.
        setOnCancelListener(dialog -> onCancelDialog(dialog));
    }

    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onAction(30);
        }
        dismissSafely();
    }

    private void onRatingChanged(View v, int rating) {
        selectedRating = rating;
        updateTips();
    }

    /**
     * Submitting does not dismiss the dialog here; the caller can close it from onRated or
     * onAction.
     */
    private void onSubmitClick(View v) {
        if (selectedRating == -1) {
            Toast.makeText(activity, StringResources.lookup(activity.getString(R.string.humiliate)), Toast.LENGTH_SHORT).show();
            return;
        }

        if (listener != null) {
            // Feedback is trimmed. For 5 stars the input is hidden, but any text already typed is
            // still sent.
            String content = input.getText().toString().trim();
            listener.onRated(selectedRating, content);
        }

        // The intent is pinned to the Play Store package. If no app can handle it, startActivity
        // throws, the exception is printed and ignored, and action 40 is still reported.
        if (selectedRating == 5) {
            try {
                Uri uri = Uri.parse("market://details?id=com.gotoloan.cash");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onAction(40);
            }
        }
    }

    private void onCancelDialog(DialogInterface dialog) {
        if (listener != null) {
            listener.onAction(20);
        }
    }

    /**
     * Ratings 1 to 4 show the feedback input and share one button label, differing only in the tip
     * text; 5 hides the input and uses another label. Any other value leaves the views unchanged.
     */
    public final void updateTips() {
        switch (selectedRating) {
            case 1:
                tipsView.setText(activity.getString(R.string.albizia));
                input.setVisibility(View.VISIBLE);
                submitButton.setText(activity.getString(R.string.patrons));
                break;
            case 2:
                tipsView.setText(activity.getString(R.string.apagoge));
                input.setVisibility(View.VISIBLE);
                submitButton.setText(activity.getString(R.string.patrons));
                break;
            case 3:
                tipsView.setText(activity.getString(R.string.curiums));
                input.setVisibility(View.VISIBLE);
                submitButton.setText(activity.getString(R.string.patrons));
                break;
            case 4:
                tipsView.setText(activity.getString(R.string.sharked));
                input.setVisibility(View.VISIBLE);
                submitButton.setText(activity.getString(R.string.patrons));
                break;
            case 5:
                tipsView.setText(activity.getString(R.string.plumule));
                input.setVisibility(View.GONE);
                submitButton.setText(activity.getString(R.string.elevons));
                break;
        }
    }
}
