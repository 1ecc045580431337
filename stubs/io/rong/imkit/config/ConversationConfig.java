// Stand-in for RongCloud IMKit (io.rong.imkit): the message providers that show each kind of message.
package io.rong.imkit.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imlib.model.MessageContent;

public class ConversationConfig {
    private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();

    public ConversationConfig() {
        providers.add(new TextMessageItemProvider());
    }

    /**
     * The flag is ignored in this stub; in IMKit it decides whether deleting messages also deletes
     * them on the server.
     */
    public void setNeedDeleteRemoteMessage(boolean need) {
    }

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        providers.add(provider);
    }

    @SuppressWarnings("unchecked")
    public BaseMessageItemProvider<MessageContent> provider(MessageContent content) {
        for (BaseMessageItemProvider<?> p : providers) {
            if (p.isMessageViewType(content)) {
                return (BaseMessageItemProvider<MessageContent>) p;
            }
        }
        return null;
    }

    public String summary(Context context, MessageContent content) {
        BaseMessageItemProvider<MessageContent> p = provider(content);
        return p == null ? "[未知消息]" : p.getSummarySpannable(context, content).toString();
    }
}
