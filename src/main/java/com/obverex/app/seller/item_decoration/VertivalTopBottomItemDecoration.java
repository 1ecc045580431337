/*
 * Adds vertical spacing to RecyclerView items in a grid with spanCount columns. First-row items
 * get decoration above and below, and every later item gets it only below. As a result, rows are
 * one gap apart and both ends of the list carry a gap.
 */
package com.obverex.app.seller.item_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VertivalTopBottomItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int decoration;
    private boolean includeEdge;
    private int total;
    private int left[];
    private int right[];


    public VertivalTopBottomItemDecoration(int spanCount, int decoration, boolean includeEdge) {
        this.spanCount = spanCount;
        this.decoration = decoration;
        this.includeEdge = includeEdge;
        if (includeEdge) {
            total = Math.round(1.0f * decoration / spanCount) + decoration;
        } else {
            total = Math.round(1.0f * decoration * (spanCount - 1) / spanCount);
        }
        // 如果是拉伸间隔的方式，每个间隔都是不一样的，他们对应值是下面的数组
        left = new int[spanCount];
        right = new int[spanCount];
        for (int i = 0; i < spanCount; i++) {
            if (i == 0) {
                if (includeEdge) {
                    left[i] = decoration;
                } else {
                    left[i] = 0;
                }
            } else {
                left[i] = decoration - (total - left[i - 1]);
            }
            right[i] = total - left[i];
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int ViewAdapterPosition = parent.getChildAdapterPosition(view);
        // Adapter positions below spanCount form the first row; with spanCount 2, that is
        // positions 0 and 1.
        if (ViewAdapterPosition < spanCount) {
            //top顶部留空，下面要留空
            outRect.top = decoration;
            outRect.bottom = decoration;
        }

        // Later rows set top to 0 explicitly, so the space above them comes only from the previous
        // row's bottom offset; with decoration 8, rows are 8 apart, not 16.
        if (ViewAdapterPosition >= spanCount) {
            outRect.top = 0;
            outRect.bottom =decoration;
        }
    }
}
