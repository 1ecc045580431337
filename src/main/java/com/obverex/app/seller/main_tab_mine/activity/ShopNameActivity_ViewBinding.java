/*
 * Binds ShopNameActivity's title views, its name field and two clickable views, back and confirm,
 * and sends both clicks to target.onClick. unbind clears the fields and listeners and throws if it
 * is called a second time.
 */
package com.obverex.app.seller.main_tab_mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.obverex.app.seller.view.ClearEditText;

public class ShopNameActivity_ViewBinding implements Unbinder {
  private ShopNameActivity target;

  private View llCommonBackView;
  private View btnConfirmView;

  public ShopNameActivity_ViewBinding(ShopNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All three fields must exist with the listed types, or construction fails with
   * IllegalStateException. In particular, cet_shop_name must be a ClearEditText.
   */
  public ShopNameActivity_ViewBinding(final ShopNameActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cetShopName = Utils.findRequiredViewAsType(source, R.id.cet_shop_name, "field 'cetShopName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    // Debouncing stops a fast double tap on confirm from calling onClick twice before clicks are
    // re-enabled. Without it, that double tap would post the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopNameActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.cetShopName = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
