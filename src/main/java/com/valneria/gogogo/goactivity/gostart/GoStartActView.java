/*
 * Launch screen. After the base class saves deep links and starts registration, it reports the
 * "unique_id" extra. It then shows the consent page for result 1000 or, when consent is already
 * stored, opens the main screen after 1.5 seconds. A declined consent shows an exit dialog: the
 * left button finishes this screen and the right button reopens the consent page.
 */
package com.valneria.gogogo.goactivity.gostart;

import android.app.Activity;
import android.content.Intent;

import app.binding.SplashBinding;
import app.core.SharedPrefs;
import app.dialog.StartCommonDialog;

import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.goprivacy.GoDataActView;
import com.gotoloan.cash.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 **/
public class GoStartActView extends GoBaseStartActView<SplashBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // Reported even when the extra is absent, in which case null is passed.
            reportGoodsData(getIntent().getStringExtra("unique_id"));
        }
        boolean isConsent = SharedPrefs.getBoolean2("godata");
        if (!isConsent) {
            startActivityForResult(new Intent(this, GoDataActView.class), 1000);
        } else {
           scheduleMainLaunch();
        }
    }

    public final void scheduleMainLaunch() {
        // The task cancels its own timer after launching the main screen, so the timer runs only
        // once.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(GoStartActView.this, GoMainActView.class);
                startActivity(intent);
                finish();
                timer.cancel();
            }
        }, 1500);
    }

    public final void showExitDialog() {
        StartCommonDialog dialog = new StartCommonDialog(this);
        dialog.setContent(getString(R.string.entoils));
        dialog.setLeftText(getString(R.string.quizzed));
        dialog.setRightText(getString(R.string.vagally));
        dialog.setListener(new StartCommonDialog.StartDialogListener() {
            @Override
            public void onLeftClick() {
                dialog.dismissSafely();
                finish();
            }

            @Override
            public void onRightClick() {
                dialog.dismissSafely();
                // Uses the same request code as initData, so the result reaches the same branch in
                // onActivityResult.
                startActivityForResult(new Intent(GoStartActView.this, GoDataActView.class), 1000);
            }
        });
        dialog.showSafely();
    }

    @Override
    public boolean isDeviceReportEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 is handled. OK schedules the main screen and CANCELED shows the exit
        // dialog, so a user who declines can loop through the dialog back to the consent page.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                scheduleMainLaunch();
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                showExitDialog();
            }
        }
    }
}
