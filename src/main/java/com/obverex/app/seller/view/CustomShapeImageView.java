package com.obverex.app.seller.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for avatars and goods pictures, clipped to rounded corners.
 */
public class CustomShapeImageView extends AppCompatImageView {
    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is 8 dp in px (24 px at density 3). It is read from the view's size
                // each time, so it follows layout changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8 * getResources().getDisplayMetrics().density);
            }
        });
        // Without clipping, the outline would only shape the shadow; with it, the picture is cut
        // to the rounded corners.
        setClipToOutline(true);
    }
}
