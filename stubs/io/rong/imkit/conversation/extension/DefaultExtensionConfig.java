// Stand-in for RongCloud IMKit (io.rong.imkit): the kit's plugins (image, file) plus those of registered modules.
package io.rong.imkit.conversation.extension;

import android.Manifest;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type, String targetId) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new IPluginModule("图片", Manifest.permission.READ_EXTERNAL_STORAGE));
        plugins.add(new FilePlugin());
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            plugins.addAll(module.getPluginModules(type));
        }
        return plugins;
    }
}
