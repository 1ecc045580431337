/*
 * Click callback giving the clicked view and its list position.
 */
package com.obverex.app.seller.utils.picture;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
