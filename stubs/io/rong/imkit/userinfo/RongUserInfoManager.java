// Stand-in for RongCloud IMKit (io.rong.imkit): user info cache, filled by the app's provider and refreshes.
package io.rong.imkit.userinfo;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private final Map<String, UserInfo> cache = new HashMap<>();
    private UserDataProvider.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() {
        return IMCenter.getInstance().userInfoManager;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider userInfoProvider, boolean isCacheUserInfo) {
        // isCacheUserInfo is ignored here; IMKit uses it to choose whether it caches user info.
        provider = userInfoProvider;
        cache.values().removeIf(info -> info == null);
    }

    /** The cached info, else asks the provider once; it may answer later through refreshUserInfoCache. */
    public UserInfo getUserInfo(String userId) {
        if (!cache.containsKey(userId) && provider != null) {
            cache.put(userId, provider.getUserInfo(userId));
        }
        return cache.get(userId);
    }

    public void refreshUserInfoCache(UserInfo info) {
        cache.put(info.getUserId(), info);
        IMCenter.getInstance().changed();
    }
}
