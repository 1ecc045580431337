/*
 * Chat message content holding a link's title and url. The link provider shows both and opens the
 * url when tapped.
 */
package com.obverex.app.seller.rongyun.message;

import io.rong.imlib.model.MessageContent;

/**
 * 顾客发来的链接
 */
public class SendLinkMessage extends MessageContent {
    private String title;
    private String url;

    public SendLinkMessage(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
