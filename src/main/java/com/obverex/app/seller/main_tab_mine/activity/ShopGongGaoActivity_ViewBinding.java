/*
 * Wires views from the ShopGongGaoActivity layout into that activity's fields and sends clicks on
 * the back area, the title and the confirm button to its onClick. The constructor finds each
 * required view by id and casts it to the field's type. Where a click handler is needed, it
 * attaches a debouncing listener and keeps the view in its own field. unbind may run only once
 * after construction: it clears the activity's fields, then detaches the listeners through those
 * saved views.
 */
package com.obverex.app.seller.main_tab_mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.obverex.app.seller.view.ClearEditText;
import com.lihang.ShadowLayout;

public class ShopGongGaoActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null here to detect and reject a second call.
   */
  private ShopGongGaoActivity target;

  /**
   * Clickable views are kept here so unbind can still reach them to detach listeners after it has
   * nulled the activity's fields.
   */
  private View llCommonBackView;

  private View tvTitleView;

  private View btnConfirmView;

  public ShopGongGaoActivity_ViewBinding(ShopGongGaoActivity target) {
    // Uses the window's decor view as the search root, so every id bound below must exist in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public ShopGongGaoActivity_ViewBinding(final ShopGongGaoActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView then checks the view against LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // one burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.btnSlSubmit = Utils.findRequiredViewAsType(source, R.id.btn_sl_submit, "field 'btnSlSubmit'", ShadowLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", ShadowLayout.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The view is cast to the app's ClearEditText, so the layout must declare that type for this
    // id or binding fails here.
    target.cetShopGonggao = Utils.findRequiredViewAsType(source, R.id.cet_shop_gonggao, "field 'cetShopGonggao'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ShopGongGaoActivity target = this.target;
    // Fails fast on a repeated call instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivCaidan = null;
    target.ivShare = null;
    target.btnSlSubmit = null;
    target.rlTitle = null;
    target.tvLeftBtn = null;
    target.btnConfirm = null;
    target.llContent = null;
    target.cetShopGonggao = null;

    // Each listener is an anonymous class holding the activity; removing it stops the view from
    // pointing back to the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
