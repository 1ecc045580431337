// Stand-in for RongCloud Push (io.rong.push): loads the vendor plugin by its class name; the channels it enables
// in the PushConfig are registered with the push client.
package io.rong.push;

import android.content.Context;
import android.util.Log;

import io.rong.push.pushconfig.PushConfig;

public class RongPushPlugin {
    public static void init(Context context) {
        PushConfig.Builder builder = new PushConfig.Builder();
        try {
            IPushPlugin plugin = (IPushPlugin) Class.forName("io.rong.push.MeiZuPushPlugin").getDeclaredConstructor().newInstance();
            plugin.initConfig(context, builder);
        } catch (Exception e) {
            Log.w("RongPushPlugin", "MeiZu push not loaded: " + e);
        }
        RongPushClient.register(context, builder.build());
    }
}
