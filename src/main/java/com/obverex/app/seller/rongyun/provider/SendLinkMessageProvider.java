/*
 * Draws SendLinkMessage items as a card showing the title and url, and makes the whole card a tap
 * target. A tap opens the url in the app's web activity, with the title passed along. Only
 * SendLinkMessage content is claimed, and the list summary is the title after a link tag.
 */
package com.obverex.app.seller.rongyun.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseWebActivity;
import com.obverex.app.seller.rongyun.message.SendLinkMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * 链接消息: 显示标题和地址, 点击用网页打开
 */
public class SendLinkMessageProvider extends BaseMessageItemProvider<SendLinkMessage> {
    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof SendLinkMessage;
    }

    @Override
    public View onCreateMessageContentView(ViewGroup parent, SendLinkMessage message) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rc_send_link, parent, false);
        ((TextView) view.findViewById(R.id.tv_link_title)).setText(message.getTitle());
        ((TextView) view.findViewById(R.id.tv_link_url)).setText(message.getUrl());
        // The click uses the tapped view's context and the message captured when this card was
        // built.
        view.setOnClickListener(v -> BaseWebActivity.forward(v.getContext(), message.getUrl(), message.getTitle()));
        return view;
    }

    @Override
    public Spannable getSummarySpannable(Context context, SendLinkMessage message) {
        // For a title "Sale" the summary is "[链接]Sale".
        return new SpannableString("[链接]" + message.getTitle());
    }
}
