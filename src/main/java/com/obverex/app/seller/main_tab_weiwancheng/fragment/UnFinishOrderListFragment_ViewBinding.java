package com.obverex.app.seller.main_tab_weiwancheng.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the list and its refresh layout. There are no click handlers, so unbind only nulls the
 * fields.
 */
public class UnFinishOrderListFragment_ViewBinding implements Unbinder {
  private UnFinishOrderListFragment target;

  public UnFinishOrderListFragment_ViewBinding(UnFinishOrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnFinishOrderListFragment target = this.target;
    // A second unbind throws. Each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
