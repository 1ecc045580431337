// Stand-in for RongCloud IMKit (io.rong.imkit): shows text messages.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {
    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof TextMessage;
    }

    @Override
    public View onCreateMessageContentView(ViewGroup parent, TextMessage content) {
        TextView text = new TextView(parent.getContext());
        text.setText(content.getContent());
        return text;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage content) {
        return new SpannableString(content.getContent());
    }
}
