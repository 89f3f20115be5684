/*
 * A two-button prompt whose title, message and button labels are set by callers. Each setter hides
 * its view when given null or empty text. Button clicks reach onClick, which forwards them by view
 * id to the CommonDialogListener without dismissing, so the listener decides whether the dialog
 * closes.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

public class CommonDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    public GoTextView titleView;
    public GoTextView contentView;
    public GoTextView leftButton;
    public GoTextView rightButton;
    public CommonDialogListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        // Views are read straight from the root view; the same four ids are also used by
        // StartCommonDialog on its own layout.
        titleView = rootView.findViewById(R.id.tv_title_comm_dialog);
        contentView = rootView.findViewById(R.id.tv_content_comm_dialog);
        leftButton = rootView.findViewById(R.id.tv_left_comm_dialog);
        rightButton = rootView.findViewById(R.id.tv_right_comm_dialog);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    public CommonDialog(Activity activity) {
        super(activity);
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty content removes the message view from the layout with GONE, so the buttons
     * move up into its space.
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
     * Unlike the other setters, an empty title uses INVISIBLE, so the title keeps its space and
     * the layout does not shift.
     */
    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the two buttons register this listener. With no listener set, a tap does nothing, and
     * in both cases the dialog stays open.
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

    public interface CommonDialogListener {
        void onLeftClick();

        void onRightClick();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
