/*
 * Connects ZiZhiShenHeActivity's views to its fields and its two clickable views to its onClick.
 * Four views are bound as fields only, ll_common_back gets a listener without a field, and
 * btn_next gets both. unbind clears the fields and listeners and may run only once.
 */
package com.obverex.app.seller.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

public class ZiZhiShenHeActivity_ViewBinding implements Unbinder {
  private ZiZhiShenHeActivity target;

  private View llCommonBackView;
  private View btnNextView;

  public ZiZhiShenHeActivity_ViewBinding(ZiZhiShenHeActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZiZhiShenHeActivity_ViewBinding(final ZiZhiShenHeActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The back row has no field in the activity, so only the View is kept here, for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZiZhiShenHeActivity target = this.target;
    // Fails loudly on a second call rather than dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.llContent = null;
    target.tvState = null;
    target.btnNext = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
