package com.obverex.app.seller.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that sizes itself to all its rows, for grids placed inside a scroll view.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // All arguments go straight to GridLayoutManager, e.g. spanCount 4 with vertical
        // orientation gives four columns.
        super(context, spanCount, orientation, reverseLayout);
    }
}
