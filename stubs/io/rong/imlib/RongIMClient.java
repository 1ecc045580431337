// Stand-in for RongCloud IMLib (io.rong.imlib): there is no IM cloud here. The static cloud side below is what the
// cloud would do: it accepts tokens "ry_token_<userId>" (as the backend hands them out), delivers customers' messages and kicks a client out.
package io.rong.imlib;

import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {
    public static final String TOKEN_PREFIX = "ry_token_";

    public enum ConnectionErrorCode {RC_CONN_TOKEN_INCORRECT, RC_CONN_TOKEN_EXPIRE, RC_CONNECT_TIMEOUT, RC_CONNECTION_EXIST}

    public enum DatabaseOpenStatus {DATABASE_OPEN_SUCCESS}

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {CONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT}

        void onChanged(ConnectionStatus status);
    }

    public static abstract class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);
    }

    /**
     * Does nothing in this stub; IMLib registers the given content classes so those message types
     * can be sent and received.
     */
    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
    }

    /** Cloud side: a customer sends a text to the shop. */
    public static void receive(String customerId, String text) {
        receive(Conversation.ConversationType.PRIVATE, customerId, TextMessage.obtain(text));
    }

    /** Cloud side: delivers now when connected, else keeps it for the next connect and pushes a notification. */
    public static void receive(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.senderUserId = targetId;
        message.messageDirection = Message.MessageDirection.RECEIVE;
        message.sentStatus = Message.SentStatus.SENT;
        IMCenter.getInstance().deliver(message);
    }

    /** Cloud side: the account logged in on another device. */
    public static void kickOut() {
        IMCenter.getInstance().kickOut();
    }

    /** Cloud side: the messages this client sent, oldest first. */
    public static List<Message> delivered() {
        return IMCenter.getInstance().delivered;
    }
}
