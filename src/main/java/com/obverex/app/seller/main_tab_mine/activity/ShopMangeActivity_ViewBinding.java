/*
 * Connects ShopMangeActivity to its layout. The constructor looks up the three bound fields and
 * the five clickable rows in the given view tree and sends every row's clicks to target.onClick.
 * unbind undoes all of it. The row views are kept in fields so that unbind can remove their
 * listeners. The expected order is to construct once and unbind once, because a second unbind
 * throws.
 */
package com.obverex.app.seller.main_tab_mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

public class ShopMangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already released.
   */
  private ShopMangeActivity target;

  private View llCommonBackView;
  private View llShopInfoView;
  private View llDianZhaoView;
  private View llGongGaoView;
  private View llChangePhoneView;

  /**
   * Binds against the activity's whole decor view, so the ids are searched in everything the
   * window shows.
   */
  public ShopMangeActivity_ViewBinding(ShopMangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMangeActivity_ViewBinding(final ShopMangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout without rl_title fails at bind time and not on
    // first use.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap on a row opens its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_info, "method 'onClick'");
    llShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dian_zhao, "method 'onClick'");
    llDianZhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gong_gao, "method 'onClick'");
    llGongGaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_phone, "method 'onClick'");
    llChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopMangeActivity target = this.target;
    // Guards against a second unbind. The target is copied into a local first so its fields can
    // still be cleared after this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.tvPhone = null;

    // Removing each listener cuts the link from the view back to the activity, and nulling the
    // field drops this binding's own reference to the view.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    llShopInfoView.setOnClickListener(null);
    llShopInfoView = null;
    llDianZhaoView.setOnClickListener(null);
    llDianZhaoView = null;
    llGongGaoView.setOnClickListener(null);
    llGongGaoView = null;
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
  }
}
