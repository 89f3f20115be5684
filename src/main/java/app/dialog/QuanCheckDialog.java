/*
 * Shows a list of GoQuanBean offers with a countdown. setData stores the bean, and bindData fills
 * the title and list, starts the countdown from the first item's interval and wires the button to
 * that first item. Tapping a list item or the button dismisses the dialog and opens
 * GoLoanWwActView with a GoWebLoanBean whose URL is the H5 base URL plus the item's button path.
 * The countdown runs on timerHandler, posting message 0 every second, and dismiss removes pending
 * ticks so nothing redraws after the dialog closes.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.gobean.GoQuanBean;
import com.valneria.gogogo.gobean.GoQuanCheckBean;
import com.valneria.gogogo.gobean.GoWebLoanBean;
import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoTimeView;
import com.gotoloan.cash.R;

import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.core.TimeFormatter;
import app.core.UrlConfig;
import ui.GoQuanAdapter;

public class QuanCheckDialog extends BaseDialog {

    // 时间戳
    public Long endTime = System.currentTimeMillis();
    public GoQuanCheckBean data;
    public GoTextView titleView;
    public RecyclerView recyclerView;
    public GoQuanAdapter adapter;
    public GoTextView actionButton;
    public GoTimeView timeView;

    public QuanCheckDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_quan_must;
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        holder.findView(R.id.ic_quan_close).setOnClickListener(v -> onCloseClick(v));
        titleView = holder.findView(R.id.tv_quan_1);
        recyclerView = holder.findView(R.id.rv_quan);
        // The adapter starts empty; bindData supplies the items and attaches the item click
        // listener.
        adapter = new GoQuanAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        actionButton = holder.findView(R.id.tv_quan_button);
        timeView = holder.findView(R.id.tv_quan_time);
    }

    /**
     * element is the adapter position; the item there supplies the URL suffix and the product id,
     * sent as app id under the "loanWebBean" extra.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int element) {
        this.dismissSafely();
        GoQuanBean vo = (GoQuanBean) adapter.getItem(element);
        Intent intent = new Intent(getContext(), GoLoanWwActView.class);
        GoWebLoanBean bean = new GoWebLoanBean();
        bean.setUrl(UrlConfig.getInstance().getH5Url() + vo.getButton().getGoButtonUrl());
        bean.setAppId(vo.getProduct_id());
        intent.putExtra("loanWebBean", bean);
        getContext().startActivity(intent);
    }

    /**
     * Always uses the first list entry, the same item whose interval drove the countdown; bindData
     * wires this only after checking that the list is non-empty.
     */
    private void onButtonClick(List<GoQuanBean> list, View v) {
        this.dismissSafely();
        GoQuanBean vo = list.get(0);
        Intent intent = new Intent(getContext(), GoLoanWwActView.class);
        GoWebLoanBean bean = new GoWebLoanBean();
        bean.setUrl(UrlConfig.getInstance().getH5Url() + vo.getButton().getGoButtonUrl());
        bean.setAppId(vo.getProduct_id());
        intent.putExtra("loanWebBean", bean);
        getContext().startActivity(intent);
    }

    private void onCloseClick(View v) {
        this.dismissSafely();
    }

    @Override
    public void showSafely() {
        if (activity != null && !activity.isFinishing() && !isShowing()) {
            this.show();
        }
    }

    /**
     * endTime is kept in seconds since epoch: with interval 90 at clock 1,000,000 s it becomes
     * 1,000,090. Pending ticks are removed first, so a second call restarts the countdown rather
     * than running two tick chains. The first draw uses interval directly; later draws come from
     * handler ticks.
     */
    public final void startCountdown(final long interval) {
        endTime = (System.currentTimeMillis() / 1000) + interval;
        timerHandler.removeMessages(0);
        updateCountdown(interval);
    }

    /** The ticks stop with the dialog; setData starts them again. */
    @Override
    public void dismiss() {
        timerHandler.removeMessages(0);
        super.dismiss();
    }

    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Remaining time is recomputed from the clock on each tick, so handler delays do not
            // add up to drift.
            long seconds = endTime - (System.currentTimeMillis() / 1000);
            updateCountdown(seconds);
        }
    };

    /**
     * Redraws hours, minutes and seconds from TimeFormatter, then schedules the next tick 1000 ms
     * later; each tick calls back here, which keeps the chain alive.
     */
    public void updateCountdown(long seconds) {
        Map<String, String> map = TimeFormatter.formatDuration(seconds);
        timeView.setTime(map.get("hour"), map.get("minute"), map.get("second"));
        // At zero or below the button is disabled, while the display keeps refreshing every
        // second until the dialog is dismissed.
        if (seconds <= 0) {
            actionButton.setEnabled(false);
        }
        timerHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Runs only with data and a live activity. If the list is null or empty, the list, countdown
     * and button are left untouched, while the title is still set when copy-writing is present.
     */
    public final void bindData() {
        if (data != null && activity != null && !activity.isFinishing()) {
            GoQuanCheckBean.QuanWriting writing = data.getGoCopyWriting();
            if (writing != null) {
                titleView.setText(writing.getGoTop());
            }
            List<GoQuanBean> list = data.getGoShowPopups();
            if (list != null && list.size() > 0 && adapter != null) {
                adapter.setNewData(list);
                adapter.setOnItemClickListener(this::onItemClick);
                // With interval 3600 the countdown reaches zero 3600 seconds after binding, and
                // the button is disabled from then on.
                GoQuanBean vo = list.get(0);
                long interval = vo.getInterval();
                startCountdown(interval);
                actionButton.setOnClickListener(v -> onButtonClick(list, v));
            }
        }
    }

    /**
     * Can be called before or after show; every call rebinds the views and restarts the countdown.
     */
    public void setData(GoQuanCheckBean data) {
        this.data = data;
        bindData();
    }
}
