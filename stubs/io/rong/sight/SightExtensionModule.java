// Stand-in for RongCloud Sight (io.rong.sight): adds the short-video plugin to the input panel.
package io.rong.sight;

import android.Manifest;

import java.util.Collections;
import java.util.List;

import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class SightExtensionModule implements IExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        return Collections.singletonList(new IPluginModule("小视频", Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE));
    }
}
