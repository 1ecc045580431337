// Stand-in for RongCloud IMKit (io.rong.imkit): shows one kind of message in a conversation and the list.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imlib.model.MessageContent;

public abstract class BaseMessageItemProvider<T extends MessageContent> {
    public abstract boolean isMessageViewType(MessageContent content);

    /** The view of one message body, filled and with its click handling. */
    public abstract View onCreateMessageContentView(ViewGroup parent, T content);

    /** The text shown for the message in the conversation list and notifications. */
    public abstract Spannable getSummarySpannable(Context context, T content);
}
