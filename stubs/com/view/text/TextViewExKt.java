// Stand-in for TextViewEx (com.view.text, Kotlin extension file TextViewEx.kt): only addTag, which the app calls.
package com.view.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextViewExKt {
    private TextViewExKt() {
    }

    /**
     * Draws tagView into the text at index as an image (align: an ImageSpan alignment), with the
     * margins in px around it; a tap on the tag calls onClick.
     */
    public static void addTag(TextView textView, View tagView, int index, int align, int marginLeft, int marginRight, Function0<Unit> onClick) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tagView.measure(spec, spec);
        int w = Math.max(1, tagView.getMeasuredWidth()), h = Math.max(1, tagView.getMeasuredHeight());
        tagView.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w + marginLeft + marginRight, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(marginLeft, 0);
        tagView.draw(canvas);
        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), h);

        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        text.insert(index, " ");
        text.setSpan(new ImageSpan(drawable, align), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onClick != null) onClick.invoke();
            }
        }, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
