// Stand-in for ShadowLayout (com.lihang): a FrameLayout with a rounded, stroked background and a flat shadow rim.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obverex.app.seller.R;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        float radius = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0);
        int limit = (int) a.getDimension(R.styleable.ShadowLayout_hl_shadowLimit, 0);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(a.getColor(R.styleable.ShadowLayout_hl_layoutBackground, Color.WHITE));
        shape.setStroke((int) a.getDimension(R.styleable.ShadowLayout_hl_strokeWith, 0), a.getColor(R.styleable.ShadowLayout_hl_strokeColor, Color.TRANSPARENT));
        GradientDrawable rim = new GradientDrawable();
        rim.setCornerRadius(radius + limit);
        rim.setColor(a.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2a000000));
        a.recycle();
        if (limit > 0) {
            LayerDrawable layers = new LayerDrawable(new Drawable[]{rim, shape});
            layers.setLayerInset(1, limit, limit, limit, limit);
            setBackground(layers);
            // Every side gets the same inset and padding here: the shadow offset and hidden-side
            // attributes, which the library uses to shift or drop the shadow per side, are not
            // read.
            setPadding(getPaddingLeft() + limit, getPaddingTop() + limit, getPaddingRight() + limit, getPaddingBottom() + limit);
        } else {
            setBackground(shape);
        }
    }
}
