/*
 * A focusable, wrap-content pop-up whose showAsDropDown dims the host activity's whole window to a
 * chosen alpha; its dismiss listener sets the window back to 1.0. Builder collects the activity,
 * the content view, the alpha and the outside-touch flag. createPopupWindow passes the builder to
 * the private constructor, which is the only way to make an instance.
 */
package com.obverex.app.seller.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Wrap-content pop-up over an activity; while shown, the activity's window is dimmed to alpha.
 */
public class SimplePopupWindow extends PopupWindow {
    private final Activity activity;
    private final float alpha;

    private SimplePopupWindow(Builder builder) {
        // The final true makes the pop-up focusable, so it takes key and touch focus while shown.
        super(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity = builder.activity;
        alpha = builder.alpha;
        // A transparent background, so only the content view's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchDismiss);
        // Dismissing always restores full opacity, whatever alpha was used to dim the window.
        setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    /**
     * Changes the alpha of the activity's entire window, not only the area behind the pop-up.
     */
    private void setWindowAlpha(float value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = value;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only this show method dims the window. The other show variants are not overridden, so
        // they show the pop-up at full opacity.
        setWindowAlpha(alpha);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public static class Builder {
        private final Activity activity;
        private final View contentView;
        /**
         * Defaults to 1.0, which means no dimming unless setAlpha is called.
         */
        private float alpha = 1.0f;
        private boolean outsideTouchDismiss;

        private Builder(Activity activity, View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            this.outsideTouchDismiss = dismiss;
            return this;
        }

        public SimplePopupWindow createPopupWindow() {
            return new SimplePopupWindow(this);
        }
    }
}
