// Stands in for the AMap SDK's MapsInitializer: keeps the privacy answers the map SDK asks for.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    static boolean privacyShown, privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
