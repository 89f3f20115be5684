/*
 * Asks for runtime permissions for an activity. When some stay denied, it reports them as a short
 * list of codes and shows a dialog that cannot be cancelled. The dialog either leaves the screen
 * or opens the app's system settings page. requestPermissions drives the flow through
 * PermissionRequest, and getDeniedPermissions, showRationaleDialog and openAppSettings all act on
 * the activity given to the constructor. finishMode 0 makes the dialog's left button finish the
 * activity. requestCode comes back to the activity's onActivityResult after settings.
 */
package com.valneria.gogogo.goactivity.goloanweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.gotoloan.cash.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.core.StringResources;
import app.dialog.CommonDialog;
import permission.PermissionHandler;
import permission.PermissionListener;
import permission.PermissionRequest;

public class PermissionHelper {
    /**
     * Every request, check and dialog uses this activity.
     */
    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * onDenied receives the codes from getDeniedPermissions, for example "0,4".
     */
    public interface PermissionCallback {
        void onGranted();
        void onDenied(String deniedPermissions);
    }

    @SuppressLint("CheckResult")
    public void requestPermissions(int requestCode, int finishMode,
                                   PermissionCallback callback, String... permissions) {
        if (activity.isFinishing()) return;

        PermissionRequest.with(activity)
                .permission(permissions)
                .request(new PermissionListener() {
                    @Override
                    public void onGranted(@NonNull List<String> grantedList, boolean isFinish) {
                        // callback.onGranted runs only on a report flagged isFinish; other grant
                        // reports are not passed on.
                        if (isFinish) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedList, boolean isFinish) {
                        // After PermissionHandler has seen the denial, all requested permissions
                        // are checked again, so nothing is reported if they are granted by then.
                        PermissionHandler.handleDenied(this, deniedList, isFinish);
                        boolean allGranted = PermissionRequest.isGranted(activity, permissions);
                        if (!allGranted) {
                            String deniedStr = getDeniedPermissions(activity, permissions);
                            if (callback != null) {
                                callback.onDenied(deniedStr);
                            }
                            // The dialog follows every such report with a missing permission,
                            // whether or not a callback was given.
                            showRationaleDialog(requestCode, finishMode);
                        }

                    }
                });
    }


    // Returns the codes of the denied permissions as a comma-separated list.
    public static String getDeniedPermissions(Context context, String... permissions) {
        // Below API 23 the list stays empty, since permissions are granted at install, and the
        // result is "". Each denied permission adds one code for every lookup string it contains,
        // so one permission can add several codes. Example: two denied permissions matching the
        // first and third lookups give "0,4".
        List<String> deniedList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String permission : deniedList) {
            if (permission.contains(StringResources.lookup(context.getString(R.string.visited)))) {
                sb.append("0").append(",");
            }
            if (permission.contains(StringResources.lookup(context.getString(R.string.predacity)))) {
                sb.append("1").append(",");
            }
            if (permission.contains(StringResources.lookup(context.getString(R.string.echelon)))) {
                sb.append("4").append(",");
            }
        }
        String result = sb.toString();
        // Drops the trailing comma from the last append: "0,4," becomes "0,4".
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Opens this app's details page in system settings; if no activity can start it, the error is
     * only logged.
     */
    public final void openAppSettings(int requestCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Back and outside taps cannot close the dialog, so the user must pick a button. Left
     * dismisses it and, only with finishMode 0, finishes the activity. Right dismisses it and
     * opens settings with requestCode.
     */
    public final void showRationaleDialog(final int requestCode, final int finishMode) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("");
        dialog.setContent(activity.getString(R.string.floweret));
        dialog.setLeftText(activity.getString(R.string.wrested));
        dialog.setRightText(activity.getString(R.string.tyrosine));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
                if (finishMode == 0) {
                    activity.finish();
                }
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                openAppSettings(requestCode);
            }
        });
        dialog.showSafely();
    }
}
