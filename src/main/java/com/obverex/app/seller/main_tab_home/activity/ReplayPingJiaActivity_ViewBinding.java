/*
 * Binds the reply screen's title, review text and reply box to ReplayPingJiaActivity. It attaches
 * click listeners to the back row and the submit button, both calling onClick. unbind clears all
 * of them and works only once.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

public class ReplayPingJiaActivity_ViewBinding implements Unbinder {
  private ReplayPingJiaActivity target;

  /**
   * Listener views are kept only so unbind can detach them.
   */
  private View llCommonBackView;

  private View btnSubmitView;

  public ReplayPingJiaActivity_ViewBinding(ReplayPingJiaActivity target) {
    // Uses the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReplayPingJiaActivity_ViewBinding(final ReplayPingJiaActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException that names the quoted
    // field.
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
    target.tvPingjiaInfo = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_info, "field 'tvPingjiaInfo'", TextView.class);
    target.etReplay = Utils.findRequiredViewAsType(source, R.id.et_replay, "field 'etReplay'", EditText.class);
    // btn_submit has no field on the activity; this View is its only reference, kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // fast double tap does not send the reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplayPingJiaActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvPingjiaInfo = null;
    target.etReplay = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    // Removing the listener drops its hold on the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
