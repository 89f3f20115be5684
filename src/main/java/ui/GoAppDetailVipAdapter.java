/*
 * Renders VIP level rows in a list through data binding. Each row view is bound once when its
 * holder is created, and convert() later fetches that binding to fill the level label, the level
 * icons, and the amount, term, interest and button texts, then sets the bean on the binding and
 * flushes pending bindings. Tapping a row shows the item's notice message as a toast.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding.AppDetailVipBaseBinding;
import app.core.ToastUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valneria.gogogo.gobean.GoAppDetailVipList;
import com.gotoloan.cash.R;

import org.jetbrains.annotations.NotNull;

public class GoAppDetailVipAdapter extends BaseQuickAdapter<GoAppDetailVipList, BaseViewHolder> {

    public GoAppDetailVipAdapter() {
        super(R.layout.item_go_app_detail);
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        // Binding here lets convert() fetch the binding with getBinding; a row without a binding
        // is left untouched there.
        DataBindingUtil.bind(viewHolder.itemView);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, GoAppDetailVipList item) {
        AppDetailVipBaseBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            // For a level of 2 the label reads VIP-LV2.
            binding.tvAppLevel.setText(String.format("VIP-LV%s",item.getGoLevel()));
            switch (item.getGoLevel()) { // 按 VIP 等级显示对应数量的图标
                case 1:
                    binding.levelIconOne.setVisibility(View.VISIBLE);
                    binding.levelIconTwo.setVisibility(View.GONE);
                    binding.levelIconThree.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.levelIconOne.setVisibility(View.VISIBLE);
                    binding.levelIconTwo.setVisibility(View.VISIBLE);
                    binding.levelIconThree.setVisibility(View.GONE);
                    break;
                case 3:
                    binding.levelIconOne.setVisibility(View.VISIBLE);
                    binding.levelIconTwo.setVisibility(View.VISIBLE);
                    binding.levelIconThree.setVisibility(View.VISIBLE);
                    break;
                // Levels other than 1 to 3, such as 0 or 4, hide all three icons; every case sets
                // all three icons, so a recycled row never keeps icons from its previous item.
                default:
                    binding.levelIconOne.setVisibility(View.GONE);
                    binding.levelIconTwo.setVisibility(View.GONE);
                    binding.levelIconThree.setVisibility(View.GONE);
                    break;
            }
            binding.tvAppAmount.setText(item.getGoApplicationAmount());
            binding.tvAppBtn.setText(item.getGoBtnMsg());
            binding.tvAppTerm.setText(item.getGoApplicationTerm());
            binding.tvAppActual.setText(item.getGoActualAmount());
            binding.tvAppInterest.setText(item.getGoApplicationInterest());
            // The listener is replaced on each bind, so a click uses the item now shown and not
            // the one the view first displayed.
            holder.itemView.setOnClickListener(v -> showNotice(item, v));
            binding.setVipList(item);
            binding.executePendingBindings();
        }
    }
    /**
     * The view argument is not used; only the item's notice text is shown.
     */
    private static void showNotice(GoAppDetailVipList item,View view){
        ToastUtils.show(item.getGoBtnNoticeMsg());
    }

}
