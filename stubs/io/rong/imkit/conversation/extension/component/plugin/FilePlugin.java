// Stand-in for RongCloud IMKit (io.rong.imkit): the send-a-file button.
package io.rong.imkit.conversation.extension.component.plugin;

import android.Manifest;

public class FilePlugin extends IPluginModule {
    public FilePlugin() {
        super("文件", Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
