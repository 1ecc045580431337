/*
 * Decides which incoming messages get no system notification; returning true intercepts. Every
 * message in a SYSTEM conversation is silenced, and so is any message whose target id is one of
 * the two refund ids. All other messages notify.
 */
package com.obverex.app.seller.rongyun;

import io.rong.imkit.notification.NotificationConfig;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 消息通知: 订单和退款消息有自己的提示音, 不再弹通知; 顾客的消息照常通知
 */
public class MyNotificationInterceptor implements NotificationConfig.Interceptor {
    @Override
    public boolean isNotificationIntercepted(Message message) {
        return message.getConversationType() == Conversation.ConversationType.SYSTEM
                || "shop_tuikuan".equals(message.getTargetId())
                || "shop_tuikuan_success".equals(message.getTargetId());
    }
}
