// Stand-in for RongCloud IMKit (io.rong.imkit): a row of the conversation list.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public final Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }

    public Conversation getConversationIdentifier() {
        return mCore;
    }
}
