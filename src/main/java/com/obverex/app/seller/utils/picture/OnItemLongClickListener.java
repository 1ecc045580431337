/*
 * Long-click callback for RecyclerView items, giving the holder, position and pressed view.
 */
package com.obverex.app.seller.utils.picture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
