// Stand-in for RongCloud IMKit (io.rong.imkit): the input panel's plugins: the extension config and modules.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;

public class RongExtensionManager {
    private DefaultExtensionConfig config = new DefaultExtensionConfig();
    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return IMCenter.getInstance().extensionManager;
    }

    public void setExtensionConfig(DefaultExtensionConfig extensionConfig) {
        config = extensionConfig;
    }

    public DefaultExtensionConfig getExtensionConfig() {
        return config;
    }

    public void registerExtensionModule(IExtensionModule module) {
        modules.add(module);
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }
}
