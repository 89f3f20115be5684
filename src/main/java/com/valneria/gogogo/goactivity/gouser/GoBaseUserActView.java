/*
 * Shared base for user screens that opens the privacy page and runs logout. showLogoutDialog asks
 * for confirmation, and its left button starts logout. Logout shows loading for 1.5 seconds, then
 * hides it, posts a GoLoginOutEvent on LiveEventBus, removes the stored "gouser" and finishes the
 * screen.
 */
package com.valneria.gogogo.goactivity.gouser;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.databinding.ViewDataBinding;

import app.core.SharedPrefs;
import app.core.StringResources;
import app.dialog.CommonDialog;

import com.valneria.gogogo.goactivity.gobase.GoBaseActView;
import com.valneria.gogogo.goactivity.goprivacy.GoPrivacyWwView;
import com.valneria.gogogo.goevent.GoLoginOutEvent;
import com.gotoloan.cash.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

public abstract class GoBaseUserActView<V extends ViewDataBinding> extends GoBaseActView<V> {

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    /**
     * Static so any activity can open the privacy page.
     */
    public static void openPrivacy(Activity activity){
        activity.startActivity(new Intent(activity, GoPrivacyWwView.class));
    }

    public void showLogoutDialog() {
        CommonDialog dialog = new CommonDialog(this);
        // The looked-up resource string is a format pattern whose placeholder receives the app
        // name.
        dialog.setContent(String.format(StringResources.lookup(getString(R.string.prettying)), getString(R.string.app_name)));
        dialog.setLeftText(getString(R.string.incages));
        dialog.setRightText(getString(R.string.wrested));
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
                startLogout();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void startLogout() {
        showLoading();
        // The no-argument Handler uses the calling thread's looper, so the delayed step runs on
        // the thread that called startLogout, here the main thread via the dialog click.
        new Handler().postDelayed(() -> {
            completeLogout();
        }, 1500);
    }

    private void completeLogout() {
        hideLoading();
        LiveEventBus.get("GoLoginOutEvent").post(new GoLoginOutEvent());
        SharedPrefs.remove2("gouser");
        finish();
    }
}
