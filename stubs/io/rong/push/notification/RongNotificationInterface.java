// Stand-in for RongCloud Push (io.rong.push): posts IM and push notifications, with the app's sound.
package io.rong.push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class RongNotificationInterface {
    private static Uri sound;

    public static void setNotificationSound(Uri uri) {
        sound = uri;
    }

    public static void notify(Context context, int id, String title, String text, PendingIntent intent, String category) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("rc_notification_id", "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(id, new NotificationCompat.Builder(context, "rc_notification_id")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setCategory(category)
                .setSound(sound)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .build());
    }
}
