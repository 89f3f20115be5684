/*
 * Reports whether the app may post notifications, using the platform's direct check on Android 7.0
 * (API 24) and later and a reflective AppOps query below that. The constructor or of() keeps the
 * context and looks up the NotificationManager once. areEnabled() reads both fields on each call
 * and keeps no other state.
 */
package app.notify;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public final Context context;

    /**
     * The context is stored as given; the older-API branch reads the package name and uid from it
     * at call time.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @NonNull
    public static NotificationHelper of(@NonNull Context context) {
        return new NotificationHelper(context);
    }

    public boolean areEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return this.notificationManager.areNotificationsEnabled();
        } else {
            // 低版本通过反射查询 AppOps 的通知权限，查询失败时视为已开启
            AppOpsManager appOps = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = this.context.getApplicationInfo();
            String pkg = this.context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                Class<?> appOpsClass = Class.forName(
                        AppOpsManager.class.getName());
                Method checkOpNoThrowMethod =
                        appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
                Field opValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the argument passed to get is ignored; the value read is
                // the op code that checkOpNoThrow expects.
                int value = ((int) opValue.get(Integer.class));
                // Only MODE_ALLOWED counts as enabled, so any other mode the query returns gives
                // false instead of reaching the default below.
                return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
                    | InvocationTargetException | IllegalAccessException | RuntimeException ignored) {
            }

            return true;
        }
    }
}
