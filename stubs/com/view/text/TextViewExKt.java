// Stand-in for TextViewEx (com.view.text, Kotlin extension file TextViewEx.kt): only addTag, which the app calls.
package com.view.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextViewExKt {
    private TextViewExKt() {
    }

    /**
     * Draws tagView into the text at index as an image (align: an ImageSpan alignment) with the
     * margins in px around it; the image stands over the tag's own text. A tap calls onClick.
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

        String tagText = textOf(tagView);
        if (tagText.isEmpty()) tagText = " ";
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        text.insert(index, tagText);
        text.setSpan(new ImageSpan(drawable, align), index, index + tagText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setOnClickListener(v -> onClick.invoke());
    }

    private static String textOf(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(textOf(((ViewGroup) view).getChildAt(i)));
        return s.toString();
    }
}
