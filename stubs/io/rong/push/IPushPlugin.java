// Stand-in for RongCloud Push (io.rong.push): a vendor push plugin; its keys come from the manifest's meta-data.
package io.rong.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.rong.push.pushconfig.PushConfig;

public interface IPushPlugin {
    void initConfig(Context context, PushConfig.Builder builder) throws Exception;

    static String getStringValue(Context context, String key) throws PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
