/*
 * Binds MineFragment's avatar, shop name and phone label, plus four clickable views, to the
 * fragment's inflated view and routes every click to target.onClick. unbind clears the fields and
 * listeners. The only constructor takes an explicit source view, which is the view passed to
 * ButterKnife.bind(this, view) in setInitView, so the ids are searched only in the fragment's own
 * layout.
 */
package com.obverex.app.seller.main_tab_mine.fragment;

import android.view.View;
import android.widget.TextView;
import com.obverex.app.seller.view.CustomShapeImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View llShopManageView;
  private View llBankCardView;
  private View llKefuView;
  private View btnLogoutView;

  /**
   * Each lookup throws IllegalStateException naming the field or method when its id is missing
   * from source, so a layout that drops one of these ids fails here.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The avatar view must be a CustomShapeImageView, or the type check in this lookup throws.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CustomShapeImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvKefuPhone = Utils.findRequiredViewAsType(source, R.id.tv_kefu_phone, "field 'tvKefuPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_manage, "method 'onClick'");
    llShopManageView = view;
    // Each row shares the debouncing behaviour, so a fast double tap on log out or on a row
    // reaches onClick only once before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onClick'");
    llBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onClick'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // unbind may run once. The target is copied first so its fields can be cleared after the
    // marker is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvShopName = null;
    target.tvKefuPhone = null;

    // Listeners are removed before the view fields are nulled, because these fields are the only
    // way to reach the views here.
    llShopManageView.setOnClickListener(null);
    llShopManageView = null;
    llBankCardView.setOnClickListener(null);
    llBankCardView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
