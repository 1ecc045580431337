// Stand-in for RongCloud IMLib (io.rong.imlib): one conversation with its unread count and latest message.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE("private"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    /**
     * Plain public fields here; IMLib's Conversation reads these through getUnreadMessageCount and
     * getLatestMessage.
     */
    public int unreadMessageCount;
    public Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
