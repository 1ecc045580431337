/*
 * A pager title that switches colour all at once at the middle of a swipe instead of blending, and
 * makes its text bold while its tab is selected.
 */
package com.obverex.app.seller.magic_indicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title whose colour flips half way through a swipe and whose text is bold while selected.
 */
public class ColorFlipBoldPagerTitleView extends SimplePagerTitleView {

    public ColorFlipBoldPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // super runs first, so the base class's selection handling happens before the typeface is
        // set.
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Example: leaving at 0.3 keeps the selected colour, and at 0.5 or more it switches to the
        // normal one; onEnter mirrors this.
        setTextColor(leavePercent >= 0.5f ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= 0.5f ? mSelectedColor : mNormalColor);
    }
}
