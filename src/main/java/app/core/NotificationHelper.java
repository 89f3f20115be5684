/*
 * Each show call builds a notification from its arguments and posts it under the id fixed at
 * construction, so a later call replaces the one shown before.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Posts the app's notifications, under one id, on the app's one channel. */
public class NotificationHelper {
    private static final String CHANNEL_ID = "gogogo";
    private final Context context;
    private final int id;

    public NotificationHelper(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    public void show(PendingIntent intent, int icon, String ticker, String title, String text,
                     boolean sound, boolean vibrate, boolean lights) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves the existing one in place, so
            // repeating this on every call changes nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH));
        }
        // Example: sound and lights on and vibrate off give DEFAULT_SOUND | DEFAULT_LIGHTS. From
        // Android O onward the channel's settings decide these instead.
        int defaults = (sound ? NotificationCompat.DEFAULT_SOUND : 0) | (vibrate ? NotificationCompat.DEFAULT_VIBRATE : 0)
                | (lights ? NotificationCompat.DEFAULT_LIGHTS : 0);
        // Auto-cancel removes the notification when the user taps it and the content intent fires.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setDefaults(defaults)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build());
    }
}
