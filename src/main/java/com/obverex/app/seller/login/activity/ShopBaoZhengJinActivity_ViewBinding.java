/*
 * Binds ShopBaoZhengJinActivity's annotated fields to its layout views. Clicks on the back area,
 * the category button and the confirm button go to the activity's onClick. The constructor looks
 * up, type-checks and stores each view, keeping the three clickable ones so that unbind can detach
 * their listeners. unbind may run only once: it clears the activity's fields and listeners, and a
 * second call throws.
 */
package com.obverex.app.seller.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.lihang.ShadowLayout;

public class ShopBaoZhengJinActivity_ViewBinding implements Unbinder {
  private ShopBaoZhengJinActivity target;

  private View llCommonBackView;

  private View btnShopCategoryView;

  private View btnConfirmView;

  public ShopBaoZhengJinActivity_ViewBinding(ShopBaoZhengJinActivity target) {
    // With the decor view as root, the lookups search the whole window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopBaoZhengJinActivity_ViewBinding(final ShopBaoZhengJinActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type, so a layout mismatch fails at bind time.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_shop_category, "field 'btnShopCategory' and method 'onClick'");
    target.btnShopCategory = Utils.castView(view, R.id.btn_shop_category, "field 'btnShopCategory'", TextView.class);
    btnShopCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    // btnConfirm is bound as a ShadowLayout, so the view with the confirm id in the layout must be
    // of that class.
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", ShadowLayout.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ShopBaoZhengJinActivity target = this.target;
    // A null target means unbind already ran; the field is cleared before the work so the check
    // also holds on any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvRightBtn = null;
    target.ivCaidan = null;
    target.rlTitle = null;
    target.btnShopCategory = null;
    target.btnConfirm = null;
    target.nestedScrollView = null;

    // Detaching the listeners drops the reference to the activity that each of them captured.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnShopCategoryView.setOnClickListener(null);
    btnShopCategoryView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
