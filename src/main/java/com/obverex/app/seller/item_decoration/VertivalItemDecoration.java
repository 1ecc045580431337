/*
 * Adds vertical spacing between the items of a RecyclerView grid with spanCount columns, working
 * out each item's row from its adapter position. getItemOffsets only ever sets the top and bottom
 * offsets, so horizontal spacing comes from elsewhere.
 */
package com.obverex.app.seller.item_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VertivalItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int decoration;
    private boolean includeEdge;
    private int total;
    private int left[];
    private int right[];


    public VertivalItemDecoration(int spanCount, int decoration, boolean includeEdge) {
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
        // Rows follow from the adapter position: with spanCount 3, positions 0 to 2 are the first
        // row and position 3 starts the second.
        int ViewAdapterPosition = parent.getChildAdapterPosition(view);
        int column = ViewAdapterPosition % spanCount;
        // With includeEdge, first-row items get a gap above and every item gets one below, so
        // there is one gap between rows and one at each end of the list. Without it, only items
        // from the second row on get a top gap. For example, with spanCount 2 and decoration 10,
        // positions 0 and 1 get 0 and position 2 gets top 10.
        if (includeEdge) {
            //如果是设置了包含边缘的话，最顶部要留空
            if (ViewAdapterPosition < spanCount) {
                //第一行顶部留空
                outRect.top = decoration;
            }
                //底部都是留空
                outRect.bottom = decoration;
        } else if (ViewAdapterPosition >= spanCount) {
            outRect.top =  decoration;
        }

    }
}
