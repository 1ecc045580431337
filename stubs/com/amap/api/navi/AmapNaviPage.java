// Stands in for the AMap navigation SDK's AmapNaviPage: the navigation renderer cannot run here, so
// showing a route only keeps the last one asked for.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private AmapNaviParams mLastRoute;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        // Context and callback are ignored; no activity starts.
        mLastRoute = params;
    }

    public AmapNaviParams getLastRoute() {
        return mLastRoute;
    }
}
