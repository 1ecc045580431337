/*
 * Connects YuEMingXiActivity's fields to its layout. The constructor finds the title bar, back
 * button, title, RecyclerView and SmartRefreshLayout by id and casts each to its field's type. It
 * also gives the back button a debounced listener that forwards to the activity's onClick, and
 * unbind clears every field and detaches that listener. The activity's initView uses these views,
 * so binding has to come first there.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YuEMingXiActivity_ViewBinding implements Unbinder {
  private YuEMingXiActivity target;

  private View llCommonBackView;

  public YuEMingXiActivity_ViewBinding(YuEMingXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException naming the field when an id is
   * absent from source or the view has another type. A layout edit that drops one of these ids
   * therefore fails at bind time rather than later.
   */
  public YuEMingXiActivity_ViewBinding(final YuEMingXiActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YuEMingXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
