/*
 * Looks up the MeiZu push app id and key by the two key names via IPushPlugin.getStringValue and,
 * when both are present, enables MeiZu push on the supplied PushConfig builder.
 */
package io.rong.push;

import android.content.Context;
import android.text.TextUtils;

import io.rong.push.pushconfig.PushConfig;

public class MeiZuPushPlugin implements IPushPlugin {
    private static final String TAG = "MeiZuPushPlugin";
    private static final String MEIZU_APP_ID = "RONG_MEIZU_PUSH_APP_ID";
    private static final String MEIZU_APP_KEY = "RONG_MEIZU_PUSH_APP_KEY";

    @Override
    public void initConfig(Context context, PushConfig.Builder builder) throws Exception {
        String appId = IPushPlugin.getStringValue(context, MEIZU_APP_ID);
        String appKey = IPushPlugin.getStringValue(context, MEIZU_APP_KEY);
        // A null or empty id or key throws a RuntimeException instead, so enableMeiZuPush is never
        // called with only one value.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            builder.enableMeiZuPush(appId, appKey);
        } else {
            throw new RuntimeException("meiZuAppId or meiZuAppKey is null");
        }
    }
}
