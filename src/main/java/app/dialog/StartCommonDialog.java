/*
 * Same two-button pattern as CommonDialog, but with its own layout and listener type and no title
 * setter, so the title view keeps the layout's text. Callers set the content and button labels,
 * and empty text hides a view. Clicks are forwarded by id to StartDialogListener without closing
 * the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

public class StartCommonDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    public GoTextView titleView;
    public GoTextView contentView;
    public GoTextView leftButton;
    public GoTextView rightButton;
    public StartDialogListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_start_common;
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        // The layout must define these four ids. findViewById returns null for a missing id, and
        // the setOnClickListener calls below then fail.
        titleView = rootView.findViewById(R.id.tv_title_comm_dialog);
        contentView = rootView.findViewById(R.id.tv_content_comm_dialog);
        leftButton = rootView.findViewById(R.id.tv_left_comm_dialog);
        rightButton = rootView.findViewById(R.id.tv_right_comm_dialog);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    public StartCommonDialog(Activity activity) {
        super(activity);
    }

    public void setListener(StartDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty content collapses the message view with GONE.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    public void setLeftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(text);
        } else {
            leftButton.setVisibility(View.GONE);
        }
    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(text);
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Closing is left to the listener; with no listener, a tap does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left_comm_dialog:
                if (listener != null) {
                    listener.onLeftClick();
                }
                break;
            case R.id.tv_right_comm_dialog:
                if (listener != null) {
                    listener.onRightClick();
                }
                break;
        }
    }

    public interface StartDialogListener {
        void onLeftClick();

        void onRightClick();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
