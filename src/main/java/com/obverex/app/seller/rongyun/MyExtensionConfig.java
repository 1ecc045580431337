/*
 * Trims the chat input bar's plugins: it takes whatever the default config offers for this
 * conversation and target, drops every FilePlugin, and keeps the rest in their order.
 */
package com.obverex.app.seller.rongyun;

import java.util.List;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * 会话输入栏的插件: 只保留图片和小视频, 去掉文件
 */
public class MyExtensionConfig extends DefaultExtensionConfig {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        // removeIf edits the list returned by super in place rather than a copy.
        pluginModules.removeIf(module -> module instanceof FilePlugin);
        return pluginModules;
    }
}
