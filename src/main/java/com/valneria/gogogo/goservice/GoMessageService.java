/*
 * Turns incoming data-only push messages into system notifications or in-app bus events.
 * onMessageReceived reads fixed keys from the data map and routes on "push_type". Each send method
 * builds an Intent to one screen, wraps it in an immutable PendingIntent and hands it to
 * showNotification. For types 5 and 6, isAppInBackground decides between a notification and a post
 * on the "GoApplyStatusEvent" LiveEventBus channel. Login state from SharedPrefs and the H5 base
 * from UrlConfig decide where loan notifications lead.
 */
package com.valneria.gogogo.goservice;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valneria.gogogo.goactivity.goloanweb.GoLoanWwActView;
import com.valneria.gogogo.goactivity.gologin.GoLoginActView;
import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goactivity.gostart.GoStartActView;
import com.valneria.gogogo.goactivity.gouser.GoUserQuanActView;
import com.valneria.gogogo.gobean.GoWebLoanBean;
import com.valneria.gogogo.goevent.GoApplyStatusEvent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Random;

import app.core.Logger;
import app.core.NotificationHelper;
import app.core.SharedPrefs;
import app.core.UrlConfig;

public class GoMessageService extends FirebaseMessagingService {


    // True when the app process is found and is not in the foreground
    public final boolean isAppInBackground() {
        // Starts false, so if the named process is missing from the list the method reports
        // foreground and callers take the in-app branch.
        boolean inBackground = false;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

        for (int i = 0; i < processes.size(); i++) {
            // Only the process whose name equals this literal is checked. If the running process
            // has another name, no entry matches and the method returns false every time.
            if ("com.gotoloan.cash".equals(processes.get(i).processName)) {
                inBackground = (processes.get(i).importance != ActivityManager.RunningAppProcessInfo
                    .IMPORTANCE_FOREGROUND);
                break;
            }

        }
        return inBackground;
    }



    /**
     * Opens the web loan screen on the fixed confirm route: a base B gives B + "/#/ConfirmPage".
     */
    public final void sendWebLoanNotification(String title, String body, String productId) {
        Intent intent = new Intent(this, GoLoanWwActView.class);
        GoWebLoanBean goWebLoanBean = new GoWebLoanBean();
        goWebLoanBean.setUrl(UrlConfig.getInstance().getH5Url() + "/#/ConfirmPage");
        goWebLoanBean.setAppId(productId);
        intent.putExtra("loanWebBean", goWebLoanBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Each call draws a fresh random request code from 0 to 999, so separate notifications
        // usually get separate PendingIntents. FLAG_IMMUTABLE keeps the extras exactly as built
        // here.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE);
        showNotification(title,body, pendingIntent);
    }

    public final void sendLoanNotification(String title, String body, String h5Route, String productId) {
        PendingIntent pendingIntent;
        // Logged-out users go to the login screen, and the route and product id are dropped.
        if (!SharedPrefs.isLoggedIn()) {
            // 未登录
            Intent intent = new Intent(this, GoLoginActView.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            // When the user is logged in but the route is empty or null, the method returns and
            // shows no notification.
            if (TextUtils.isEmpty(h5Route)) return;
            Intent intent = new Intent(this, GoLoanWwActView.class);
            GoWebLoanBean goWebLoanBean = new GoWebLoanBean();
            // The route is appended with no separator added: base B and route "/#/x" give B +
            // "/#/x".
            goWebLoanBean.setUrl(UrlConfig.getInstance().getH5Url() + h5Route);
            goWebLoanBean.setAppId(productId);
            intent.putExtra("loanWebBean", goWebLoanBean);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE);
        }
        showNotification(title,body, pendingIntent);
    }

    /**
     * Opens the main screen with the "openTest" flag and the push's unique id as extras.
     */
    public final void sendTestNotification(String title, String body, String uniqueId) {
        Intent intent = new Intent(this, GoMainActView.class);
        intent.putExtra("openTest", true);
        intent.putExtra("unique_id", uniqueId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(1000),
                intent, PendingIntent.FLAG_IMMUTABLE);
        showNotification(title, body, pendingIntent);
    }

    public final void sendOrderTabNotification(String title, String body, String tab) {
        Intent intent = new Intent(this, GoMainActView.class);
        intent.putExtra("order_tab", tab);
        // Tab index 2 is always selected here. The push's "tab" string rides along as order_tab
        // and is null when the key was absent.
        intent.putExtra("selectTab", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(1000),
                intent, PendingIntent.FLAG_IMMUTABLE);
        showNotification(title, body, pendingIntent);
    }

    public final void sendTabNotification(String title, String body, int id) {
        Intent intent = new Intent(this, GoMainActView.class);
        intent.putExtra("selectTab", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(1000),
                intent, PendingIntent.FLAG_IMMUTABLE);
        showNotification(title, body, pendingIntent);
    }

    /**
     * Carries no extras; the target screen opens as it is.
     */
    public final void sendUserQuanNotification(String title, String body) {
        Intent intent = new Intent(this, GoUserQuanActView.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(1000),
                intent, PendingIntent.FLAG_IMMUTABLE);
        showNotification(title, body, pendingIntent);
    }

    /**
     * Opens the start screen with the push's unique id, which may be null.
     */
    public final void sendStartNotification(String title, String message, String unique_id) {
        Intent intent = new Intent(this, GoStartActView.class);
        intent.putExtra("unique_id", unique_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        PendingIntent contentIntent = PendingIntent.getActivity(this, new Random().nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE);
        showNotification(title, message, contentIntent);
    }

    public final void sendOpenUrlNotification(String title, String message, String url, String unique_id) {
        Intent intent = new Intent(this, GoLoanWwActView.class);
        GoWebLoanBean goWebLoanBean = new GoWebLoanBean();
        // The web screen loads the fixed "/#/openUrl" route. The pushed address is passed
        // separately through setOpenUrl, so it is never joined to the base.
        goWebLoanBean.setUrl(UrlConfig.getInstance().getH5Url() + "/#/openUrl");
        goWebLoanBean.setOpenUrl(url);
        intent.putExtra("loanWebBean", goWebLoanBean);
        intent.putExtra("unique_id", unique_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(1000),
                intent, PendingIntent.FLAG_IMMUTABLE);
        showNotification(title, message, pendingIntent);
    }

    public final void showNotification(String title, String message, PendingIntent pendingIntent) {
        try {
            // Exceptions from building or showing the notification are printed and swallowed, so
            // they do not propagate out of onMessageReceived. The message string is passed in two
            // argument positions.
            NotificationHelper notificationHelper = new NotificationHelper(this, 1);
            notificationHelper.show(pendingIntent,
                    getApplicationInfo().icon,
                    message,
                    title,
                    message,
                    true,
                    true,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Logger.log("-----" + remoteMessage);
        // Only the data map is read; a message with no data entries does nothing.
        if (remoteMessage.getData().size() > 0) {
            // Each get returns null when its key is absent, and those nulls flow unchanged into
            // the send methods.
            String title = remoteMessage.getData().get("title");
            String message = remoteMessage.getData().get("body");
            String pushType = remoteMessage.getData().get("push_type");
            String cpi_url = remoteMessage.getData().get("cpi_url");
            String product_id = remoteMessage.getData().get("product_id");
            String h5_route = remoteMessage.getData().get("h5_route");
            String unique_id = remoteMessage.getData().get("unique_id");
            String order_tab = remoteMessage.getData().get("tab");
            // A null or empty push_type, or any value without a case below, such as "8", shows
            // nothing.
            if (!TextUtils.isEmpty(pushType)) {
                switch (pushType) {
                    case "0":
                        sendStartNotification(title, message, unique_id);
                        break;
                    case "1":
                    case "2":
                        sendLoanNotification(title, message, h5_route, product_id);
                        break;
                    case "3":
                        sendWebLoanNotification(title, message, product_id);
                        break;
                    case "4"://跳转推广链接
                        sendOpenUrlNotification(title, message, cpi_url, unique_id);
                        break;
                    case "5":
                        // In the background, type 5 becomes a loan notification. In the
                        // foreground, the route and product id go to bus listeners instead, and
                        // the title is dropped.
                        if (isAppInBackground()) {
                            sendLoanNotification(title, message, h5_route, product_id);
                        } else {
                            LiveEventBus.get("GoApplyStatusEvent").post(new GoApplyStatusEvent(pushType, message, h5_route, product_id));
                        }
                        break;
                    case "6":// 跳转首页
                        if (isAppInBackground()) {
                            sendTabNotification(title, message, 1);
                        } else {
                            // For type 6 the event carries empty strings in place of a route and a
                            // product id.
                            LiveEventBus.get("GoApplyStatusEvent").post(new GoApplyStatusEvent(pushType, message, "", ""));
                        }
                        break;
                    case "7":
                        // Type 7 acts only in the background; a foreground app receives neither a
                        // notification nor an event.
                        if (isAppInBackground()) {
                            sendLoanNotification(title, message, h5_route, product_id);
                        }
                        break;
                    case "9":
                        sendTestNotification(title, message, unique_id);
                        break;
                    case "10":
                        sendUserQuanNotification(title, message);
                        break;
                    case "11"://指定订单列表刷新
                        sendOrderTabNotification(title, message, order_tab);
                        break;
                }
            }
        }

    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The new token is only passed to the superclass; nothing here stores or sends it.
        super.onNewToken(token);
    }
}
