// Stand-in for RongCloud Push (io.rong.push): no vendor push service here. The registered channel gets a token when
// IM starts; messages for a user who is not connected become one notification (of their sender, or with no sender
// when there are several), and tapping it reaches the app's PushEventListener.
package io.rong.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.notification.RongNotificationInterface;
import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static final String CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static PushEventListener listener;
    private static PushType registered;

    public static void setPushEventListener(PushEventListener pushEventListener) {
        listener = pushEventListener;
    }

    public static PushType getRegisteredPushType() {
        return registered;
    }

    static void register(Context context, PushConfig config) {
        registered = config.isMeiZuEnabled() ? PushType.MEIZU : null;
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                PushNotificationMessage message = new PushNotificationMessage(Conversation.ConversationType.valueOf(
                        intent.getStringExtra("conversationType")), intent.getStringExtra("targetId"));
                if (listener != null) {
                    listener.onNotificationMessageClicked(c, type(), message);
                }
            }
        }, new IntentFilter(CLICKED), Context.RECEIVER_NOT_EXPORTED);
    }

    /** IM started with push on: the vendor channel hands out its token. */
    public static void start(Context context) {
        if (registered != null && listener != null) {
            listener.onTokenReceived(registered, registered.name().toLowerCase() + "-" + UUID.randomUUID());
        }
    }

    public static void push(Context context, Conversation.ConversationType conversationType, String targetId, String content) {
        PushNotificationMessage message = new PushNotificationMessage(conversationType, targetId);
        if (listener != null && listener.preNotificationMessageArrived(context, type(), message)) {
            return;
        }
        Intent click = new Intent(CLICKED).setPackage(context.getPackageName()).putExtra("targetId", targetId)
                .putExtra("conversationType", conversationType.name());
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, click, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        RongNotificationInterface.notify(context, 2000, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), content, pi, null);
        if (listener != null) {
            listener.afterNotificationMessageArrived(context, type(), message);
        }
    }

    private static PushType type() {
        return registered == null ? PushType.RONG : registered;
    }
}
