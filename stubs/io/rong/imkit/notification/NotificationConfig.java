// Stand-in for RongCloud IMKit (io.rong.imkit): the local notifications of arriving messages.
package io.rong.imkit.notification;

import io.rong.imlib.model.Message;

public class NotificationConfig {
    public interface Interceptor {
        /** true = no notification for this message. */
        boolean isNotificationIntercepted(Message message);
    }

    public Interceptor interceptor;
    public String category;

    public void setInterceptor(Interceptor notificationInterceptor) {
        interceptor = notificationInterceptor;
    }

    public void setCategoryNotification(String notificationCategory) {
        category = notificationCategory;
    }
}
