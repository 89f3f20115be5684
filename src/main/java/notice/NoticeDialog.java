/*
 * A BaseDialog built from dialog_notice. initViews looks up the title and content views and wires
 * the close button to dismissSafely. setContent fills the two texts.
 */
package notice;

import android.app.Activity;
import android.view.View;

import com.gotoloan.cash.R;
import com.valneria.gogogo.goview.GoTextView;

import app.dialog.BaseDialog;
import app.dialog.DialogViewHolder;

/** A notice from the backend: its title and content, closed by its button. */
public class NoticeDialog extends BaseDialog {

    public GoTextView titleView;
    public GoTextView contentView;

    public NoticeDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_notice;
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        titleView = holder.findView(R.id.tv_notice_title);
        contentView = holder.findView(R.id.tv_notice_content);
        holder.findView(R.id.tv_notice_close).setOnClickListener(v -> dismissSafely());
    }

    /**
     * titleView and contentView are assigned only in initViews. This must run after initViews, or
     * it throws NullPointerException.
     */
    public void setContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }
}
