// Stand-in for RongCloud IMKit (io.rong.imkit): the kit's settings.
package io.rong.imkit.config;

import io.rong.imkit.IMCenter;
import io.rong.imkit.notification.NotificationConfig;

public class RongConfigCenter {
    public static ConversationConfig conversationConfig() {
        return IMCenter.getInstance().conversationConfig;
    }

    public static NotificationConfig notificationConfig() {
        return IMCenter.getInstance().notificationConfig;
    }

    public static FeatureConfig featureConfig() {
        return IMCenter.getInstance().featureConfig;
    }
}
