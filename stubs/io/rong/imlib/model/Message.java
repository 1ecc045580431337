// Stand-in for RongCloud IMLib (io.rong.imlib): a message of a conversation, sent or received.
package io.rong.imlib.model;

public class Message {
    /**
     * Only two states here; IMLib's SentStatus also has others, such as FAILED and READ.
     */
    public enum SentStatus {SENDING, SENT}

    public enum MessageDirection {SEND, RECEIVE}

    public static class ReceivedStatus {
    }

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final MessageContent content;
    public String senderUserId;
    public MessageDirection messageDirection = MessageDirection.SEND;
    public SentStatus sentStatus = SentStatus.SENDING;
    public final long sentTime = System.currentTimeMillis();

    private Message(String targetId, Conversation.ConversationType type, MessageContent content) {
        this.targetId = targetId;
        this.conversationType = type;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, type, content);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "Message{" + conversationType + ", " + targetId + ", " + senderUserId + ", " + messageDirection + ", " + content + "}";
    }
}
