/*
 * Adds a given view as an overlay window at the end edge of the screen, vertically centred, and
 * can bring MainActivity back to the front.
 */
package com.obverex.app.seller.main_tab_home;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.obverex.app.seller.MainActivity;

/**
 * Small overlay window shown over other apps; its button brings this app back to the front.
 */
public class FloatingWindow {

    public void showFloatingWindowView(Context context, View view) {
        // TYPE_APPLICATION_OVERLAY requires the draw-over-other-apps permission;
        // FLAG_NOT_FOCUSABLE leaves key input to the windows behind.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).addView(view, lp);
    }

    public void setTopApp(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK allows starting from a context that is not an activity; REORDER_TO_FRONT raises
        // an existing MainActivity instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
