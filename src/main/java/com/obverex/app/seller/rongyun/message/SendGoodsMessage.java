/*
 * Chat message content for a product card: name, price and image url. They are set once in the
 * constructor and read by the goods provider to draw the bubble and the list summary.
 */
package com.obverex.app.seller.rongyun.message;

import io.rong.imlib.model.MessageContent;

/**
 * 顾客发来咨询的商品
 */
public class SendGoodsMessage extends MessageContent {
    private String goods_name;
    /**
     * The price is kept as text and shown after a yuan sign exactly as given, with no number
     * formatting.
     */
    private String goods_price;
    private String goods_img;

    public SendGoodsMessage(String goods_name, String goods_price, String goods_img) {
        this.goods_name = goods_name;
        this.goods_price = goods_price;
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_img() {
        return goods_img;
    }
}
