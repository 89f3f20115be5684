/*
 * Shows a full-width network prompt that the back key and outside touches cannot close. Its
 * content depends on state: setState stores the value and calls updateView. State 0 shows a
 * network icon and two buttons that close the dialog and open the Wi-Fi or data roaming settings.
 * Any other value shows an error icon and one retry button, which calls the callback without
 * closing, and hides the settings button. The close container closes it in both states.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoImageView;
import com.gotoloan.cash.R;

/**
 * 网络对话框
 */
public class NetworkDialog extends BaseDialog {

    public NetworkCallback callback;
    public GoImageView iconView;
    public GoTextView contentText;
    public GoTextView primaryButton;
    public GoTextView settingButton;

    /**
     * initViews does not call updateView, so until setState runs the views show only the layout's
     * own content.
     */
    public int state = 0;//0：显示网络设置入口，其他：显示重试
    
    public NetworkDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_network;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews(DialogViewHolder holder, View rootView) {
        iconView = holder.findView(R.id.ivNetworkIcon);
        contentText = holder.findView(R.id.tvNetworkContent);
        primaryButton = holder.findView(R.id.tvNetworkBtn);
        settingButton = holder.findView(R.id.tvNetworkSettingBtn);
        holder.findView(R.id.llClose).setOnClickListener(this::onCloseClick);
    }

    public final void updateView() {
        // Before initViews has set the views, setState only stores the value, and nothing in this
        // class redraws later on its own.
        if (iconView == null) {
            return;
        }
        if (state == 0) {
            iconView.setImageResource(R.raw.go_icon_network);
            contentText.setText(activity.getString(R.string.tasters));
            primaryButton.setText(activity.getString(R.string.refunds));
            settingButton.setVisibility(View.VISIBLE);
            settingButton.setText(activity.getString(R.string.cratons));
            // Listeners are set again on each call. Switching states rebinds primaryButton, while
            // settingButton keeps its listener but is hidden.
            primaryButton.setOnClickListener(this::onWifiSettingsClick);
            settingButton.setOnClickListener(this::onRoamingSettingsClick);
        } else {
            iconView.setImageResource(R.raw.go_icon_network_error);
            contentText.setText(activity.getString(R.string.nunlike));
            primaryButton.setText(activity.getString(R.string.menhirs));
            settingButton.setVisibility(View.GONE);
            primaryButton.setOnClickListener(this::onRetryClick);
        }
    }

    private void onWifiSettingsClick(View view) {
        // Closes before opening the settings screen.
        dismissSafely();
        Intent wifiSettingsIntent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(wifiSettingsIntent);
    }

    private void onRoamingSettingsClick(View view) {
        dismissSafely();
        Intent roamingSettingsIntent = new Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS);
        activity.startActivity(roamingSettingsIntent);
    }

    private void onRetryClick(View view) {
        // Retry leaves the dialog open; the callback's owner must close it or change its state.
        if (callback != null) {
            callback.onConfirm();
        }
    }

    private void onCloseClick(View view) {
        dismissSafely();
    }

    public void setCallback(NetworkCallback callback) {
        this.callback = callback;
    }

    public void setState(int state) {
        this.state = state;
        updateView();
    }

    public interface NetworkCallback {

        void onConfirm();

    }
}
