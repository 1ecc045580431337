package com.obverex.app.seller.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text labels laid out in wrapping rows; the selected ones are drawn highlighted and a tap reports
 * the label's position.
 */
public class LabelsView extends ViewGroup {
    private final int gap;
    /**
     * These are child indexes, not labels. Positions with no label are simply never matched.
     */
    private final List<Integer> selects = new ArrayList<>();
    private OnLabelClickListener listener;

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One 8 dp step in px, used between labels, between rows and for label padding.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            // With 8 dp as the gap, this is 8 dp on the sides and 4 dp above and below.
            label.setPadding(gap, gap / 2, gap, gap / 2);
            // The index and text are captured per label, so a tap reports that label's own
            // position.
            final int position = i;
            final String data = labels.get(i);
            label.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLabelClick(label, data, position);
                }
            });
            addView(label);
        }
        // The selection is kept by position, so it now applies to whichever new labels sit at the
        // old indexes.
        showSelects();
    }

    public void setSelects(int[] positions) {
        selects.clear();
        for (int position : positions) {
            selects.add(position);
        }
        showSelects();
    }

    public List<Integer> getSelectLabels() {
        // This is the live list, not a copy. Changing it restyles nothing until setSelects or
        // setLabels runs.
        return selects;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    private void showSelects() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            label.setSelected(selects.contains(i));
            label.setTextColor(label.isSelected() ? Color.parseColor("#FFFF444B") : Color.parseColor("#FF333333"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, every label goes on one row.
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Labels are measured without limits, so one wider than the row is not shrunk; it only
            // starts a new row.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // Requiring x > 0 means the first label of a row never wraps, even when it is too
            // wide.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // x carries a trailing gap, which width leaves out. For labels 100 and 60 wide with a
            // 16 px gap, x is 192 and width is 176.
            width = Math.max(width, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This must wrap by the same rule as onMeasure, or labels land outside the measured
        // height. It uses the final width, not the measure spec.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
