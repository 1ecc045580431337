// Stand-in for RongCloud IMKit (io.rong.imkit): connect, logout and the app's kit listeners.
package io.rong.imkit;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        IMCenter.getInstance().connect(token, callback);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        IMCenter.getInstance().behaviorListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        IMCenter.getInstance().statusListener = listener;
    }

    public void logout() {
        IMCenter.getInstance().logout();
    }
}
