/*
 * Writes values into the "config" preferences file. putInt uses the caller's context and
 * putParameter uses the app's static context, so both write to the same file.
 */
package com.obverex.app.seller.sputils;

import android.content.Context;

import com.obverex.app.seller.MyApplication;

/**
 * SharedPreferences 存取
 */
public class PrefUtils {
    private static final String NAME = "config";

    public static void putInt(Context context, String key, int value) {
        // apply writes asynchronously, and later reads in this process see the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putParameter(String key, String value) {
        MyApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
