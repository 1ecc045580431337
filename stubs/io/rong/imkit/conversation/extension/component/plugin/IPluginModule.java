// Stand-in for RongCloud IMKit (io.rong.imkit): a button of the input panel. Picking media is not possible here:
// a tap only asks for the permissions the plugin needs.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.rong.imkit.utils.PermissionCheckUtil;

public class IPluginModule {
    private final String title;
    private final String[] permissions;

    public IPluginModule(String title, String... permissions) {
        this.title = title;
        this.permissions = permissions;
    }

    public String obtainTitle(Context context) {
        return title;
    }

    public void onClick(Fragment currentFragment) {
        PermissionCheckUtil.requestPermissions(currentFragment, permissions);
    }
}
