/*
 * Shows the details of one item in a full-width dialog that the user can close with the back key
 * or by touching outside it. setData stores the item and its detail info, then calls updateViews,
 * which fills the logo, the name and five money and date rows, and sets up the action button from
 * the item's button attribute. Clicking the action button always closes the dialog first. A status
 * of 1 then shows the attribute's message as a toast, and any other status calls the callback.
 * updateViews reads the view fields that initViews assigns, so initViews must run before setData.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.valneria.gogogo.gobean.GoAppDetailInfoBean;
import com.valneria.gogogo.gobean.GoBAttributeBean;
import com.valneria.gogogo.gobean.GoIBean;
import com.gotoloan.cash.R;

import app.core.AppUtils;
import app.core.ImageLoader;
import app.core.SharedPrefs;
import app.core.ToastUtils;

public class DetailDialog extends BaseDialog {

    public ImageView logoView;
    public TextView nameText;
    public TextView amountText;
    public TextView durationText;
    public TextView feeText;
    public TextView amountReceivedText;
    public TextView amountToBePaidText;
    public TextView paymentDateText;
    public TextView actionButton;

    public LinearLayoutCompat lineA;
    public LinearLayoutCompat lineB;

    /**
     * updateViews needs both item and detailInfo, and it draws nothing while either one is null.
     */
    public GoIBean item;
    public GoAppDetailInfoBean detailInfo;
    /**
     * May stay null; onActionClick then just closes the dialog on a non-1 status.
     */
    public DetailCallback callback;

    public DetailDialog(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_list_detail;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Sets the window width to the full display width.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        holder.findView(R.id.iv_error_close).setOnClickListener(this::onCloseClick);
        logoView = holder.findView(R.id.iv_details_logo);
        nameText = holder.findView(R.id.tv_details_name);
        amountText = holder.findView(R.id.tv_details_amount);
        durationText = holder.findView(R.id.tv_details_loan_duration);
        feeText = holder.findView(R.id.tv_details_flower);
        amountReceivedText = holder.findView(R.id.tv_details_amount_received);
        amountToBePaidText = holder.findView(R.id.tv_details_amount_tobe_paid);
        paymentDateText = holder.findView(R.id.tv_details_payment_date);
        actionButton = holder.findView(R.id.tv_action_detail);
        lineA = holder.findView(R.id.line_aou);
        lineB = holder.findView(R.id.line_yuo);
    }

    public final void updateViews() {
        // If either bean is null, the dialog keeps whatever it showed before.
        if (item == null || detailInfo == null) {
            return;
        }
        ImageLoader.load(activity, item.getIcon(), logoView);
        nameText.setText(item.getName());
        GoBAttributeBean attribute = item.getButtonAttribute();
        // With no attribute, the button keeps its earlier background, text and listener.
        if (attribute != null) {
            int downLoadStatus = attribute.getCapStatus();
            actionButton.setBackgroundResource(downLoadStatus == 1 ? R.drawable.shape_btn_gray : R.drawable.shape_solid_main);
            // The lambda captures the status and attribute as they are now, so later changes to
            // the item only reach the click after updateViews runs again.
            actionButton.setOnClickListener(view -> onActionClick(downLoadStatus, attribute, view));
            actionButton.setTextColor(getContext().getResources().getColor(R.color.white));
            actionButton.setText(attribute.getMessage());
        }
        // Each money row is the price unit, a space, then the formatted amount. For example, unit
        // "$" gives "$ " followed by what formatAmount returns.
        amountText.setText(String.format("%s %s", item.getPriceUnit(), AppUtils.formatAmount(detailInfo.getGoApplicationAmount())));
        // The loan term is labelled with the item's interest rate unit, not with the price unit.
        durationText.setText(String.format("%s %s", detailInfo.getGoLoanTerm(), item.getInterestRateUnit()));
        feeText.setText(String.format("%s %s", item.getPriceUnit(), AppUtils.formatAmount(detailInfo.getGoAdminAmount())));
        amountReceivedText.setText(String.format("%s %s", item.getPriceUnit(), AppUtils.formatAmount(detailInfo.getGoActualAmount())));
        amountToBePaidText.setText(String.format("%s %s", item.getPriceUnit(), AppUtils.formatAmount(detailInfo.getGoRepayAmount())));
        paymentDateText.setText(detailInfo.getGoExpiryTime());
        // One stored flag shows or hides both lines together, and it is read again on every
        // updateViews call.
        if (SharedPrefs.getBoolean2("dadjkwnejnwefnajded")) {
            lineA.setVisibility(View.VISIBLE);
            lineB.setVisibility(View.VISIBLE);
        } else {
            lineA.setVisibility(View.GONE);
            lineB.setVisibility(View.GONE);
        }
    }

    private void onCloseClick(View view) {
        dismissSafely();
    }

    private void onActionClick(int type, GoBAttributeBean attribute, View view) {
        // Closes before the toast or the callback, so neither path leaves the dialog open.
        dismiss();
        if (type == 1) {
            ToastUtils.show(attribute.getMessage());
        } else if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * Replaces both beans and redraws at once.
     */
    public void setData(GoIBean item, GoAppDetailInfoBean detailInfo) {
        this.item = item;
        this.detailInfo = detailInfo;
        updateViews();
    }

    public void setCallback(DetailCallback callback) {
        this.callback = callback;
    }

    public interface DetailCallback {

        void onConfirm();
    }
}
