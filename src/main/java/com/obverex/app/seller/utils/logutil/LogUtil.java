/*
 * Debug logging controlled by a static flag that starts false. Until init(true) is called, d
 * prints nothing.
 */
package com.obverex.app.seller.utils.logutil;

import android.util.Log;

/**
 * 网络日志开关: init(false) 时不打印
 */
public class LogUtil {
    private static boolean debug;

    public static void init(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
