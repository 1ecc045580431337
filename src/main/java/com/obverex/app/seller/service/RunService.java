/*
 * Keeps the app running as a foreground service, with a low-importance ongoing notification that
 * opens MainActivity when tapped. Each start command rebuilds the channel and the notification and
 * calls startForeground. START_STICKY asks the system to recreate the service after it is killed.
 * Binding is not offered.
 */
package com.obverex.app.seller.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.obverex.app.seller.MainActivity;
import com.obverex.app.seller.R;

/**
 * 保活: 前台服务, 常驻通知点开回到首页
 */
public class RunService extends Service {
    private static final String CHANNEL_ID = "run_service";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from Android O, so older versions skip channel
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Running this on every start leaves an already existing channel with this id in
            // place.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // FLAG_IMMUTABLE is required for pending intents on newer Android versions. The tap only
        // launches MainActivity.
        PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在接收新订单")
                .setContentIntent(pi)
                .build();
        // The id is fixed at 1, so repeated starts update the same notification instead of adding
        // another.
        startForeground(1, notification);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
