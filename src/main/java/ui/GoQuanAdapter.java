/*
 * Fills coupon rows from data-bound item views: the product icon, an optional label, the product
 * name, the probability texts, the coupon name, the validity time and the button text. Each row
 * view is bound once when its holder is created, and convert() reuses that binding on each bind.
 */
package ui;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding.CouponItemBaseBinding;
import app.core.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valneria.gogogo.gobean.GoQuanBean;
import com.gotoloan.cash.R;

import org.jetbrains.annotations.NotNull;

public class GoQuanAdapter extends BaseQuickAdapter<GoQuanBean, BaseViewHolder> {

    public GoQuanAdapter() {
        super(R.layout.item_go_check_quan);
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {

        DataBindingUtil.bind(viewHolder.itemView);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, GoQuanBean item) {

        CouponItemBaseBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            ImageLoader.load(getContext(),item.getProduct_icon(),binding.couponLogo);
            // The label is hidden for a null or empty value, so a recycled row does not keep an
            // earlier label.
            if (!TextUtils.isEmpty(item.getLabel())){
                binding.couponLabel.setVisibility(View.VISIBLE);
                binding.couponLabel.setText(item.getLabel());
            }else {
                binding.couponLabel.setVisibility(View.GONE);
            }
            // An empty or null name clears the view, so a recycled row does not show a stale name.
            if (!TextUtils.isEmpty(item.getProduct_name())){
                binding.couponName.setText(item.getProduct_name());
            } else {
                binding.couponName.setText("");
            }
            // These texts are set directly, without the empty checks used for the label and the
            // name.
            binding.couponProbability.setText(item.getProbability());
            binding.couponProbabilityExplain.setText(item.getProbability_explain());
            binding.couponCouponName.setText(item.getCoupon_name());
            binding.couponValidateTime.setText(item.getValidate_time());
            // The button text is read from the item's nested button object.
            binding.couponButton.setText(item.getButton().getGoButtonmsg());

        }
    }

}
