/*
 * Stores whether the user accepted the privacy agreement, in its own "my_preferences" file.
 * getInstance builds a new wrapper on every call, but every wrapper reads the same file. A value
 * never set reads as false.
 */
package com.obverex.app.seller.sputils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级设置: 是否已同意隐私协议
 */
public class MyPreferences {
    private static final String AGREE_PRIVACY_AGREEMENT = "agree_privacy_agreement";
    private final SharedPreferences sp;

    private MyPreferences(Context context) {
        // Taking the application context means the wrapper never holds on to an activity.
        sp = context.getApplicationContext().getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
    }

    public static MyPreferences getInstance(Context context) {
        return new MyPreferences(context);
    }

    public boolean hasAgreePrivacyAgreement() {
        return sp.getBoolean(AGREE_PRIVACY_AGREEMENT, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putBoolean(AGREE_PRIVACY_AGREEMENT, agree).apply();
    }
}
