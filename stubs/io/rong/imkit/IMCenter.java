// Stand-in for RongCloud IMKit (io.rong.imkit): one per application, all in memory: the connection, conversations,
// messages, the app's listeners and kit settings; a local notification for arriving messages (the conversation, or
// the list when several customers wait).
package io.rong.imkit;

import android.app.ActivityThread;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.config.ConversationConfig;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.FeatureConfig;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;
import io.rong.push.notification.RongNotificationInterface;

public class IMCenter {
    private static IMCenter instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int NOTIFICATION_ID = 1000;
    private final Application app;
    public final ConversationConfig conversationConfig = new ConversationConfig();
    public final NotificationConfig notificationConfig = new NotificationConfig();
    public final FeatureConfig featureConfig = new FeatureConfig();
    public final RongExtensionManager extensionManager = new RongExtensionManager();
    public final UnReadMessageManager unReadMessageManager = new UnReadMessageManager();
    public final RongUserInfoManager userInfoManager = new RongUserInfoManager();
    /** Screens showing IM data; run after every change. */
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();
    public final List<Message> delivered = new ArrayList<>();
    public ConversationListBehaviorListener behaviorListener;
    public RongIMClient.ConnectionStatusListener statusListener;
    /** The conversation on screen: its messages arrive read. */
    public String openTargetId;
    private final List<Conversation> conversations = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Message> offline = new ArrayList<>();
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new ArrayList<>();
    private MessageInterceptor interceptor;
    private String userId;
    private boolean pushEnabled;

    private IMCenter(Application app) {
        this.app = app;
    }

    public static synchronized IMCenter getInstance() {
        Application app = ActivityThread.currentApplication();
        // The real IMCenter is one instance for the whole process, but here a new one, with empty
        // conversations, messages and listeners, replaces it whenever the current Application
        // object differs.
        if (instance == null || instance.app != app) {
            instance = new IMCenter(app);
        }
        return instance;
    }

    public static void init(Application application, String appKey, InitOption option) {
        // The app key is ignored here, while the real SDK uses it to identify the app to the
        // RongCloud server.
        getInstance().pushEnabled = option.isEnablePush();
        if (option.isEnablePush()) {
            RongPushClient.start(application);
        }
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void setMessageInterceptor(MessageInterceptor messageInterceptor) {
        interceptor = messageInterceptor;
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        messages.removeIf(m -> m.getConversationType() == type && m.getTargetId().equals(targetId));
        changed();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        conversations.remove(find(type, targetId, false));
        changed();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public List<Conversation> getConversationList() {
        return conversations;
    }

    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                list.add(m);
            }
        }
        return list;
    }

    public int getUnreadCount(Conversation.ConversationType[] types) {
        int count = 0;
        for (Conversation c : conversations) {
            for (Conversation.ConversationType t : types) {
                count += c.getConversationType() == t ? c.unreadMessageCount : 0;
            }
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation c = find(type, targetId, false);
        if (c != null && c.unreadMessageCount > 0) {
            c.unreadMessageCount = 0;
            changed();
        }
    }

    /** Sends a message of this user; the cloud takes it only while connected. */
    public void sendMessage(Message message) {
        // The real IMCenter.sendMessage also takes push content, push data and a send callback,
        // but this one reports nothing back; with no user connected the message is still stored,
        // its sent status left unchanged, and it is not added to delivered.
        message.senderUserId = userId;
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            return;
        }
        if (userId != null) {
            message.sentStatus = Message.SentStatus.SENT;
            delivered.add(message);
            Log.i("RongCloud", "delivered to " + message.getTargetId() + ": " + message.getContent());
        }
        store(message);
        if (interceptor != null) {
            interceptor.interceptOnSentMessage(message);
        }
    }

    void connect(String token, RongIMClient.ConnectCallback callback) {
        MAIN.post(() -> {
            if (userId != null) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST);
            } else if (token == null || token.isEmpty()) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            } else if (!token.startsWith(RongIMClient.TOKEN_PREFIX)) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE);
            } else {
                // The user id is just the text after the prefix, so a token "<prefix>u1" connects
                // as u1; the real SDK gets the user id from the server after it checks the token.
                userId = token.substring(RongIMClient.TOKEN_PREFIX.length());
                callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
                status(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
                List<Message> waiting = new ArrayList<>(offline);
                offline.clear();
                for (Message m : waiting) {
                    receive(m, true);
                }
            }
        });
    }

    void logout() {
        userId = null;
    }

    public void kickOut() {
        MAIN.post(() -> {
            if (userId != null) {
                userId = null;
                status(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
            }
        });
    }

    public void deliver(Message message) {
        MAIN.post(() -> {
            if (userId != null) {
                receive(message, false);
            } else {
                offline.add(message);
                if (pushEnabled) {
                    Set<String> senders = new HashSet<>();
                    for (Message m : offline) {
                        senders.add(m.getTargetId());
                    }
                    boolean one = senders.size() == 1;
                    // The offline push is raised locally here, while in RongCloud it comes from
                    // the server through the push service.
                    RongPushClient.push(app, message.getConversationType(), one ? message.getTargetId() : "",
                            one ? conversationConfig.summary(app, message.getContent()) : "你收到了来自" + senders.size() + "个联系人的" + offline.size() + "条消息");
                }
            }
        });
    }

    private void receive(Message m, boolean isOffline) {
        if (interceptor != null && interceptor.interceptReceivedMessage(m, 0, false, isOffline)) {
            return;
        }
        if (interceptor == null || !interceptor.interceptOnInsertIncomingMessage(m.getConversationType(), m.getTargetId(),
                m.senderUserId, new Message.ReceivedStatus(), m.getContent(), m.sentTime)) {
            store(m);
        }
        for (RongIMClient.OnReceiveMessageWrapperListener l : new ArrayList<>(receiveListeners)) {
            l.onReceived(m, 0, false, isOffline);
        }
        if (!isOffline && !m.getTargetId().equals(openTargetId) && !notificationIntercepted(m)) {
            notifyUnread(m);
        }
    }

    /** One notification: the conversation when one sender has unread messages, else the list. */
    private void notifyUnread(Message m) {
        int senders = 0, count = 0;
        for (Conversation c : conversations) {
            if (c.unreadMessageCount > 0 && !notificationIntercepted(c.latestMessage)) {
                senders++;
                count += c.unreadMessageCount;
            }
        }
        Intent intent;
        String title, text;
        if (senders <= 1) {
            UserInfo user = userInfoManager.getUserInfo(m.getTargetId());
            intent = RouteUtils.conversationIntent(app, m.getConversationType(), m.getTargetId());
            title = user == null ? m.getTargetId() : user.getName();
            text = conversationConfig.summary(app, m.getContent());
        } else {
            intent = RouteUtils.conversationListIntent(app);
            title = app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
            text = "你收到了来自" + senders + "个联系人的" + count + "条消息";
        }
        PendingIntent pi = PendingIntent.getActivity(app, 0, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        RongNotificationInterface.notify(app, NOTIFICATION_ID, title, text, pi, notificationConfig.category);
    }

    private boolean notificationIntercepted(Message m) {
        return notificationConfig.interceptor != null && notificationConfig.interceptor.isNotificationIntercepted(m);
    }

    private void store(Message m) {
        messages.add(m);
        Conversation c = find(m.getConversationType(), m.getTargetId(), true);
        conversations.remove(c);
        conversations.add(0, c);
        c.latestMessage = m;
        if (m.messageDirection == Message.MessageDirection.RECEIVE && !m.getTargetId().equals(openTargetId)) {
            c.unreadMessageCount++;
        }
        changed();
    }

    private Conversation find(Conversation.ConversationType type, String targetId, boolean create) {
        for (Conversation c : conversations) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                return c;
            }
        }
        return create ? new Conversation(type, targetId) : null;
    }

    private void status(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    public void changed() {
        for (Runnable r : observers) {
            r.run();
        }
        unReadMessageManager.changed();
    }
}
