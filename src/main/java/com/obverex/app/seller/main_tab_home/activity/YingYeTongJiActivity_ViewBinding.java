/*
 * Wires YingYeTongJiActivity to its layout: the constructor finds each bound view by id, stores it
 * in the activity's field and gives the back button a click listener, and unbind reverses this.
 * ButterKnife.bind(activity) creates it through the one-argument constructor, which searches the
 * window's decor view.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

public class YingYeTongJiActivity_ViewBinding implements Unbinder {
  private YingYeTongJiActivity target;

  private View llCommonBackView;

  public YingYeTongJiActivity_ViewBinding(YingYeTongJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YingYeTongJiActivity_ViewBinding(final YingYeTongJiActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The back button's view is kept in llCommonBackView so unbind can remove its listener, which
    // holds a reference to the activity.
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
  }

  @Override
  public void unbind() {
    YingYeTongJiActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.llCommonBack = null;
    target.tvTitle = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
