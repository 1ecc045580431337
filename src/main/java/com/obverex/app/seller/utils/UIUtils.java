package com.obverex.app.seller.utils;

import android.content.Context;

/**
 * Screen unit helpers.
 */
public class UIUtils {

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
