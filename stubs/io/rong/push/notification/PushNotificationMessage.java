// Stand-in for RongCloud Push (io.rong.push): what a push notification is about.
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

/**
 * Only type and target here; the library's class also carries the push content and sender.
 */
public class PushNotificationMessage {
    private final Conversation.ConversationType conversationType;
    private final String targetId;

    public PushNotificationMessage(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
