/*
 * Login prompt with a countdown that persists across shows. showSafely reads a deadline from the
 * SharedPrefs key "gousertime", creating one 24 hours ahead on first use, and shows the dialog
 * only while that deadline is still in the future. Each handler tick recomputes the remaining
 * seconds from endTime and redraws, and dismissSafely clears all pending ticks. The register
 * control dismisses and opens GoLoginActView.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goview.GoTimesNewView;
import com.gotoloan.cash.R;

import java.util.Map;

import app.core.SharedPrefs;
import app.core.TimeFormatter;

/**
 * 用户登录倒计时引导弹窗
 * —— 点击「登录注册按钮」跳转登录页；点击「关闭按钮」关闭弹窗。
 */
public class UserCountdownDialog extends BaseDialog {

    /**
     * Seconds since epoch; showSafely overwrites it before the first tick.
     */
    public Long endTime = System.currentTimeMillis() / 1000;
    public GoTimesNewView timeView;
    public Handler timerHandler;

    public UserCountdownDialog(Activity activity) {
        super(activity);
    }

    /**
     * Pending ticks are cleared before delegating, even when the parent skips the dismiss because
     * the activity is finishing.
     */
    @Override
    public void dismissSafely() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        super.dismissSafely();
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        timeView = rootView.findViewById(R.id.tvGoTimeView);
        holder.findView(R.id.goRegist).setOnClickListener(v -> onRegistClick(v));
        holder.findView(R.id.ivGoClose).setOnClickListener(v -> onCloseClick(v));

        // Created in initViews because that runs during BaseDialog's constructor; the no-argument
        // Handler binds to the looper of the thread that builds the dialog.
        timerHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                long seconds = endTime - System.currentTimeMillis() / 1000;
                updateCountdown(seconds);
            }
        };
    }

    private void onRegistClick(View v) {
        dismissSafely();
        activity.startActivity(new Intent(activity, GoLoginActView.class));
    }

    private void onCloseClick(View v) {
        dismissSafely();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user;
    }

    @Override
    public void showSafely() {
        // 还原上一时刻的倒计时，再启动
        long time = SharedPrefs.getLong2("gousertime");
        // 0 is read as no stored deadline. The new deadline, now plus 86400 seconds, is saved so
        // later shows continue the same countdown. Example: a deadline of 1,086,400 read at
        // 1,050,000 leaves 36,400 seconds.
        if (time == 0) {
            time = System.currentTimeMillis() / 1000 + 86400;
            SharedPrefs.putLong2("gousertime", time);
        }
        long seconds = time - System.currentTimeMillis() / 1000;
        // Once the stored deadline has passed, the dialog is not shown, because nothing here
        // resets the saved value.
        if (seconds > 0) {
            endTime = System.currentTimeMillis() / 1000 + seconds;
            updateCountdown(seconds);
            super.showSafely();
        }
    }

    /**
     * Draws the value even at zero or below, but stops rescheduling ticks from then on.
     */
    public final void updateCountdown(long seconds) {
        Map<String, String> map = TimeFormatter.formatDuration(seconds);
        if (timeView != null) {
            timeView.setTime(map.get("hour"), map.get("minute"), map.get("second"));
        }
        if (seconds <= 0) {
            return;
        }
        if (timerHandler != null) {
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
