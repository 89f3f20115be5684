package ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.adapter.ListItemAdapter;
import app.binding.LoanItemBinding;
import app.core.ImageLoader;
import app.core.SharedPrefs;
import app.core.TimeFormatter;
import app.module.ItemEventListener;
import app.module.ProductViewHolderFactory;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valneria.gogogo.gobean.GoBAttributeBean;
import com.valneria.gogogo.gobean.GoIBean;
import com.gotoloan.cash.R;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Product list adapter. The first row can also show a countdown, driven by a handler that ticks
 * once a second.
 */
public class GoProductAdapter extends ListItemAdapter<GoIBean, BaseViewHolder>  implements ItemEventListener {


    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;

    /**
     * Holds epoch seconds once startCountdown has run, which sets it before the first tick is
     * queued.
     */
    public Long endTime = System.currentTimeMillis();
    /**
     * Set from outside. While it is above zero, the first row shows the countdown instead of its
     * tag.
     */
    public Long remainingSeconds = 0L;


    public GoProductAdapter() {
        super(R.layout.item_go_product);
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.a(viewHolder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GoIBean item) {
        LoanItemBinding binding = DataBindingUtil.f(holder.itemView);
        if (binding != null) {
            ImageLoader.load(getContext(),item.getIcon(),binding.imageView);
            binding.amountText.setText(String.format(
                    "%s %s",item.getPriceUnit(),item.getPriceMax()
            ));
            binding.interestText.setText(String.format(
                    "%s %s",item.getMaxLoanCycle(),item.getInterestRateUnit()
            ));
            String specialIcon = item.getSpecialText();
            if (!TextUtils.isEmpty(specialIcon)){
                binding.reloanText.setVisibility(View.VISIBLE);
                binding.reloanText.setText(specialIcon);
            }else {
                binding.reloanText.setVisibility(View.GONE);
            }
            String ss = item.getSadhewiu();
            if (!TextUtils.isEmpty(ss)){
                binding.safeTipsText.setVisibility(View.VISIBLE);
                binding.safeTipsText.setText(ss);
            }else {
                binding.safeTipsText.setVisibility(View.GONE);
            }
            String loadLabel = item.getKdajsknRL();
            if (!TextUtils.isEmpty(loadLabel)){
                binding.reloanLabel.setVisibility(View.VISIBLE);
                binding.reloanLabel.setText(loadLabel);
            }else {
                binding.reloanLabel.setVisibility(View.GONE);
            }
            // 倒计时未结束时，只在第一项显示倒计时
            if (remainingSeconds > 0 && getItemPosition(item) == 0) {
                binding.timeLayout.setVisibility(View.VISIBLE);
                binding.tagLayout.setVisibility(View.GONE);
                // These fields keep the views of the row most recently bound at position 0. Ticks
                // write to them until the countdown ends.
                hourView = binding.hourText;
                minuteView = binding.minuteText;
                secondView = binding.secondText;
                startCountdown(remainingSeconds);
            }else {
                binding.timeLayout.setVisibility(View.GONE);
                GoIBean.Tages tages = item.getKdasndsajT();
                if (tages != null) {
                    binding.tagLayout.setVisibility(View.VISIBLE);
                    ImageLoader.load(getContext(),tages.getGoIcon(),binding.tagIcon);
                    binding.tagText.setText(tages.getGoContent());
                }else {
                    binding.tagLayout.setVisibility(View.GONE);
                }
            }

            GoBAttributeBean attribute = item.getButtonAttribute();
            if (attribute != null) {
                // Type 1 shows the detail area with the apply click. The rate line stays hidden
                // unless the stored flag is true.
                if (attribute.getKkasjdksaT() == 1) {
                    binding.detailLayout.setVisibility(View.VISIBLE);
                    binding.detailLayout.setOnClickListener(view -> onApplyClick(item, view));
                    binding.interestLine.setVisibility(View.GONE);
                    binding.detailLayout.setVisibility(View.VISIBLE);
                    boolean hideOrViewRate = SharedPrefs.getBoolean2("dadjkwnejnwefnajded");
                    if (hideOrViewRate){
                        binding.interestLine.setVisibility(View.VISIBLE);
                    }
                }else { // 显示利率
                    binding.interestLine.setVisibility(View.VISIBLE);
                    binding.detailLayout.setVisibility(View.GONE);
                }
                binding.openText.setText(attribute.getHjhsakwndM());

                // Values other than 1, 2 or 3 leave the button's background and text colour
                // unchanged.
                switch (attribute.getHkdnjksanPT()){
                    case 1 ->{
                        // Within style 1, a value of 1 picks the gray background and anything else
                        // the theme one.
                        if (attribute.getKjdsjakeC() == 1){
                            binding.openText.setBackgroundResource(R.drawable.shape_btn_gray);
                        }else {
                            binding.openText.setBackgroundResource(R.drawable.shape_btn_theme);
                        }
                        binding.openText.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                    case 2 ->{
                        binding.openText.setBackgroundResource(R.drawable.shape_btn_stroke);
                        binding.openText.setTextColor(getContext().getResources().getColor(R.color.main));
                    }
                    case 3 ->{
                        binding.openText.setBackgroundResource(R.drawable.shape_btn_red);
                        binding.openText.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                }
            }

            binding.setBean(item);
            binding.u();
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
     * Does nothing when no listener is set.
     */
    private void onApplyClick(GoIBean item, View view) {
        if (listener != null) {
            listener.onApply(item);
        }
    }

    /**
     * The text is always written, even for zero or negative values. Only values above zero queue
     * the next tick, 1000 ms later.
     */
    public final void updateCountdownText(Long seconds){
        Map<String,String> timeMap = TimeFormatter.formatDuration(seconds);

        hourView.setText(timeMap.get("hour"));
        minuteView.setText(timeMap.get("minute"));
        secondView.setText(timeMap.get("second"));

        if (seconds <= 0) return;
        countdownHandler.sendEmptyMessageDelayed(0,1000);
    }

    public final void startCountdown(Long remainingTime){
        // The deadline is in epoch seconds. For example, 90 seconds left at 1,000,000 s gives
        // 1,000,090.
        endTime = (System.currentTimeMillis() / 1000) + remainingTime;
        updateCountdownText(remainingTime);

    }

    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Recomputed from the clock on each tick, so late messages add no drift. Thirty
            // seconds after the start in the example above, this gives 60.
            Long timeLeft = endTime - (System.currentTimeMillis() / 1000);
            updateCountdownText(timeLeft);
        }
    };

    @NonNull
    @Override
    public ProductViewHolderFactory createFactory(@NonNull ListItemAdapter<?, ?> adapter) {
        return new ProductViewHolderFactory(adapter);
    }
}
