/*
 * Shows loan product rows with optional labels, a tag or a countdown, and a styled apply button,
 * and supports load-more paging. The countdown works through state shared by the adapter and its
 * Handler: setRemainingSeconds() fixes a deadline in epoch seconds, convert() attaches the first
 * row's hour, minute and second views, and startCountdown() begins a chain of messages one second
 * apart, each recomputing time left from the deadline. Apply taps on type 1 products go to the
 * listener set with setClickListener().
 */
package ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding.LoanItemBinding;
import app.core.ImageLoader;
import app.core.SharedPrefs;
import app.core.TimeFormatter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valneria.gogogo.gobean.GoBAttributeBean;
import com.valneria.gogogo.gobean.GoIBean;
import com.gotoloan.cash.R;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class GoProductAdapter extends BaseQuickAdapter<GoIBean, BaseViewHolder>  implements LoadMoreModule {


    /**
     * These point at the views of the row at position 0 and are replaced each time that row is
     * bound; updateCountdownText() writes into them.
     */
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;

    /**
     * Holds epoch seconds once setRemainingSeconds has run, which sets it before the first tick is
     * queued.
     */
    public Long endTime = System.currentTimeMillis();
    /**
     * Only its sign is checked in convert(); it does not decrease as time passes.
     */
    public Long remainingSeconds = 0L;


    public GoProductAdapter() {
        super(R.layout.item_go_product);
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GoIBean item) {
        LoanItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            ImageLoader.load(getContext(),item.getIcon(),binding.goImage);
            binding.goAmount.setText(String.format(
                    "%s %s",item.getPriceUnit(),item.getPriceMax()
            ));
            binding.goInterest.setText(String.format(
                    "%s %s",item.getMaxLoanCycle(),item.getInterestRateUnit()
            ));
            String specialText = item.getSpecialText();
            // Each optional text shows when non-empty and is hidden otherwise, so a recycled row
            // does not keep an old value.
            if (!TextUtils.isEmpty(specialText)){
                binding.goReloan.setVisibility(View.VISIBLE);
                binding.goReloan.setText(specialText);
            }else {
                binding.goReloan.setVisibility(View.GONE);
            }
            String safeTips = item.getSafeTips();
            if (!TextUtils.isEmpty(safeTips)){
                binding.tvSafeTips.setVisibility(View.VISIBLE);
                binding.tvSafeTips.setText(safeTips);
            }else {
                binding.tvSafeTips.setVisibility(View.GONE);
            }
            String reloanLabel = item.getReloanLabel();
            if (!TextUtils.isEmpty(reloanLabel)){
                binding.tvReloan.setVisibility(View.VISIBLE);
                binding.tvReloan.setText(reloanLabel);
            }else {
                binding.tvReloan.setVisibility(View.GONE);
            }
            // 倒计时未结束时，只在第一项显示倒计时
            if (remainingSeconds > 0 && getItemPosition(item) == 0) {
                binding.llGoTime.setVisibility(View.VISIBLE);
                binding.llGoTag.setVisibility(View.GONE);
                hourView = binding.goHour;
                minuteView = binding.goMinute;
                secondView = binding.goSecond;
                // Binding the first row again removes the pending tick before a new one is posted,
                // so ticks do not pile up.
                startCountdown();
            }else {
                binding.llGoTime.setVisibility(View.GONE);
                GoIBean.Tags tags = item.getTags();
                if (tags != null) {
                    binding.llGoTag.setVisibility(View.VISIBLE);
                    ImageLoader.load(getContext(),tags.getGoIcon(),binding.goTagIcon);
                    binding.goTagTxt.setText(tags.getGoContent());
                }else {
                    binding.llGoTag.setVisibility(View.GONE);
                }
            }

            GoBAttributeBean attribute = item.getButtonAttribute();
            if (attribute != null) {
                // Type 1 shows the detail area with the apply click, and the interest line stays
                // hidden unless the stored boolean flag read here is true; other types show the
                // interest line and hide the detail area.
                if (attribute.getProductType() == 1) {
                    binding.llDetail.setVisibility(View.VISIBLE);
                    binding.llDetail.setOnClickListener(view -> onApplyClick(item, view));
                    binding.lineInterest.setVisibility(View.GONE);
                    boolean showRate = SharedPrefs.getBoolean2("dadjkwnejnwefnajded");
                    if (showRate){
                        binding.lineInterest.setVisibility(View.VISIBLE);
                    }
                }else { // 显示利率
                    binding.lineInterest.setVisibility(View.VISIBLE);
                    binding.llDetail.setVisibility(View.GONE);
                }
                binding.goOpen.setText(attribute.getMessage());

                // Style 1 uses the gray background when the cap status is 1 and the theme
                // background otherwise; styles outside 1 to 3 leave the background and text color
                // as they were.
                switch (attribute.getButtonStyle()){
                    case 1 ->{
                        if (attribute.getCapStatus() == 1){
                            binding.goOpen.setBackgroundResource(R.drawable.shape_btn_gray);
                        }else {
                            binding.goOpen.setBackgroundResource(R.drawable.shape_btn_theme);
                        }
                        binding.goOpen.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                    case 2 ->{
                        binding.goOpen.setBackgroundResource(R.drawable.shape_btn_stroke);
                        binding.goOpen.setTextColor(getContext().getResources().getColor(R.color.main));
                    }
                    case 3 ->{
                        binding.goOpen.setBackgroundResource(R.drawable.shape_btn_red);
                        binding.goOpen.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                }
            }

            binding.setBean(item);
            binding.executePendingBindings();
        }
    }




    public interface OnApplyClickListener {
        void onApply(GoIBean bean);
    }

    public OnApplyClickListener listener;

    public void setClickListener(OnApplyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing happens if no listener was set.
     */
    private void onApplyClick(GoIBean item, View view) {
        if (listener != null) {
            listener.onApply(item);
        }
    }

    public final void updateCountdownText(Long seconds){
        // The formatted map is read under the keys hour, minute and second.
        Map<String,String> timeMap = TimeFormatter.formatDuration(seconds);

        hourView.setText(timeMap.get("hour"));
        minuteView.setText(timeMap.get("minute"));
        secondView.setText(timeMap.get("second"));

        // The texts are written even at zero or below, but no further tick is queued, which ends
        // the countdown.
        if (seconds <= 0) return;
        countdownHandler.sendEmptyMessageDelayed(0,1000);
    }

    /** Each interval handed over sets the deadline; a row bound again keeps it. */
    public void setRemainingSeconds(Long remainingTime) {
        remainingSeconds = remainingTime;
        // With the clock at 1000 seconds and 90 passed in, endTime becomes 1090, and a tick at
        // 1001 shows 89.
        endTime = (System.currentTimeMillis() / 1000) + remainingTime;
    }

    /** Shows the time left and replaces the queued tick. */
    public final void startCountdown(){
        countdownHandler.removeMessages(0);
        // Time left comes from the deadline rather than from a running count, so late ticks do not
        // make the display drift.
        updateCountdownText(endTime - System.currentTimeMillis() / 1000);

    }

    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Long timeLeft = endTime - (System.currentTimeMillis() / 1000);
            updateCountdownText(timeLeft);
        }
    };

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        // Builds the load-more module that serves this adapter.
        return new BaseLoadMoreModule(adapter);
    }
}
