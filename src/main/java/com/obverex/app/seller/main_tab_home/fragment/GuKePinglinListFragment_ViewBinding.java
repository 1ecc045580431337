/*
 * Binds the review list fragment's RecyclerView, SmartRefreshLayout and LabelsView fields from its
 * layout. No click listeners are set, so unbind only clears the three fields.
 */
package com.obverex.app.seller.main_tab_home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.obverex.app.seller.view.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GuKePinglinListFragment_ViewBinding implements Unbinder {
  private GuKePinglinListFragment target;

  /**
   * There is no one-argument form, because a fragment has no window to search. source must be the
   * fragment's inflated root view, so binding has to happen after inflation.
   */
  public GuKePinglinListFragment_ViewBinding(final GuKePinglinListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.labelsType = Utils.findRequiredViewAsType(source, R.id.labels_type, "field 'labelsType'", LabelsView.class);
  }

  @Override
  public void unbind() {
    GuKePinglinListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.labelsType = null;
  }
}
