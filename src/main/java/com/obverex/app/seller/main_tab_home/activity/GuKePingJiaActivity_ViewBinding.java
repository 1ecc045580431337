/*
 * Binds four views of the review screen to GuKePingJiaActivity and sends back-row clicks to its
 * onClick. unbind clears the fields and that listener and can be called once.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

public class GuKePingJiaActivity_ViewBinding implements Unbinder {
  private GuKePingJiaActivity target;

  /**
   * Only the back row has a listener, so this is the one view unbind must detach.
   */
  private View llCommonBackView;

  public GuKePingJiaActivity_ViewBinding(GuKePingJiaActivity target) {
    // Searches from the decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public GuKePingJiaActivity_ViewBinding(final GuKePingJiaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another class.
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
    // rgType is only looked up here; its change listener is attached by the activity itself.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GuKePingJiaActivity target = this.target;
    // Repeat calls throw, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.rgType = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
