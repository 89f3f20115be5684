/*
 * Update prompt driven by a GoVersionBean; setVersionInfo copies the method, version name and
 * details into the views. Method 2 makes the dialog non-cancelable, hides the hint, shows on every
 * showSafely call, and makes the left button finish the activity. Other methods show at most once
 * per 24 hours, tracked as a millisecond timestamp in SharedPrefs. The right button opens the
 * download URL, through a market URL when it is a Play Store details link.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valneria.gogogo.gobean.GoVersionBean;
import com.valneria.gogogo.goview.GoTextView;
import com.gotoloan.cash.R;

import app.core.AppUtils;
import app.core.SharedPrefs;

public class VersionUpdateDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Copied from versionInfo in updateViews; 2 and 1 are the values this class acts on.
     */
    public int updateMethod;
    public GoVersionBean versionInfo;
    public GoTextView versionView;
    public GoTextView hintView;
    public GoTextView contentView;
    public GoTextView leftButton;
    public GoTextView rightButton;

    public VersionUpdateDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_version;
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        // Outside touches never close it; back press still cancels unless method 2 turns
        // cancelling off.
        setCanceledOnTouchOutside(false);
        versionView = holder.findView(R.id.tv_version_app_upgrade);
        hintView = holder.findView(R.id.tv_hint_app_upgrade);
        contentView = holder.findView(R.id.tv_content_app_upgrade);
        leftButton = holder.findView(R.id.tv_left_app_upgrade);
        rightButton = holder.findView(R.id.tv_right_app_upgrade);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void showSafely() {
        if (activity != null && !activity.isFinishing() && !isShowing()) {
            if (updateMethod == 2) {
                show();
            } else {
                // The stored value is milliseconds as a decimal string. An empty value makes
                // lastShown 0, so the gap is huge and the dialog shows. Example: a last show
                // 90,000,000 ms ago gives 1500 minutes, which is at least 1440, so it shows and
                // stores now.
                String time = SharedPrefs.getString2("goversiontimes");
                long now = System.currentTimeMillis();
                long lastShown = TextUtils.isEmpty(time) ? 0 : Long.parseLong(time);
                long minutes = (now - lastShown) / 1000 / 60;
                if (minutes >= 60 * 24) {
                    show();
                    SharedPrefs.putString2("goversiontimes", String.valueOf(now));
                } else {
                    // Inside the 24-hour window the dialog is skipped, and true is saved under
                    // "is_show_finished" instead.
                    SharedPrefs.putBoolean2("is_show_finished", true);
                }
            }
        }
    }

    public void setVersionInfo(GoVersionBean bean) {
        this.versionInfo = bean;
        updateViews();
    }

    /**
     * versionInfo must already be set. An empty version name or detail leaves the layout's text.
     * For methods other than 1 or 2 it returns before the button labels are set, so they keep
     * their layout text.
     */
    public final void updateViews() {
        updateMethod = versionInfo.getMethod();
        String version = versionInfo.getVersion_name();
        String content = versionInfo.getDetail();
        if (!TextUtils.isEmpty(version)) {
            versionView.setText(version);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        switch (updateMethod) {
            case 2:
                setCancelable(false);
                hintView.setVisibility(View.GONE);
                break;
            case 1:
                hintView.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }
        leftButton.setText(activity.getString(R.string.wrested));
        rightButton.setText(activity.getString(R.string.leviers));
    }

    @Override
    public void onClick(View v) {
        // Under method 2 the left button finishes the host activity instead of dismissing;
        // otherwise it does a plain dismiss.
        switch (v.getId()) {
            case R.id.tv_left_app_upgrade:
                if (updateMethod == 2) {
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_right_app_upgrade:
                String url = versionInfo.getDown_url();
                // Play Store details links are turned into a market URL built by AppUtils from the
                // query parameter. Anything else goes to a plain ACTION_VIEW, and failures, such
                // as no app to handle it, are printed and ignored.
                if (url != null && url.contains("https://play.google.com/store/apps/details?id=")) {
                    String queryParam = AppUtils.getQueryParam(url);
                    String marketUrl = AppUtils.buildMarketUrl(activity, queryParam);
                    AppUtils.openUrl(activity, marketUrl);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
