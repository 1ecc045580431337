/*
 * Draws SendGoodsMessage items in the chat list. isMessageViewType claims only that content type.
 * onCreateMessageContentView inflates a card with the product image, name and price.
 * getSummarySpannable gives the one-line text used where the message is previewed.
 */
package com.obverex.app.seller.rongyun.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obverex.app.seller.R;
import com.obverex.app.seller.rongyun.message.SendGoodsMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * 商品消息: 顾客咨询的商品图片、名称和价格
 */
public class SendGoodsMessageRYProvider extends BaseMessageItemProvider<SendGoodsMessage> {
    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof SendGoodsMessage;
    }

    @Override
    public View onCreateMessageContentView(ViewGroup parent, SendGoodsMessage message) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rc_send_goods, parent, false);
        // Glide loads the image asynchronously into the card's ImageView after the view is
        // returned.
        Glide.with(parent.getContext()).load(message.getGoods_img()).into((ImageView) view.findViewById(R.id.iv_goods));
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(message.getGoods_name());
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText("¥" + message.getGoods_price());
        // The price line reads, for example, "¥12.50" for a price of "12.50".
        return view;
    }

    @Override
    public Spannable getSummarySpannable(Context context, SendGoodsMessage message) {
        // For a product named "Tea" the summary is "[商品]Tea".
        return new SpannableString("[商品]" + message.getGoods_name());
    }
}
