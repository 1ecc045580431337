/*
 * Connects the views in ShopInfoActivity's layout to its @BindView fields and sends clicks on five
 * views to ShopInfoActivity.onClick. Each lookup goes through ButterKnife's Utils, which throws if
 * an id is missing or the view has the wrong type, so the layout must contain every id bound here.
 * Clickable views are also kept in this class so that unbind, which may run only once, can clear
 * the activity's fields and then remove the listeners.
 */
package com.obverex.app.seller.main_tab_mine.activity;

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
import com.obverex.app.seller.view.CustomShapeImageView;
import com.lihang.ShadowLayout;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private ShopInfoActivity target;

  private View llCommonBackView;

  private View tvTitleView;

  private View llShopNameView;

  private View llLoginAccountView;

  /**
   * ll_head_img has no field in the activity, so this is the only reference through which its
   * listener can be removed.
   */
  private View llHeadImgView;

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // The description string appears in the exception if the view is missing; castView then checks
    // it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // Taps are ignored until the main thread has handled the first one, so a burst of taps reaches
    // onClick once.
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
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_name, "field 'llShopName' and method 'onClick'");
    target.llShopName = Utils.castView(view, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    llShopNameView = view;
    // For the shop-name row, this keeps a fast double tap from launching the rename screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must declare the app's CustomShapeImageView for this id, since the logo is loaded
    // into this field.
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CustomShapeImageView.class);
    target.tvLoginZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_login_zhanghao, "field 'tvLoginZhanghao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_account, "field 'llLoginAccount' and method 'onClick'");
    target.llLoginAccount = Utils.castView(view, R.id.ll_login_account, "field 'llLoginAccount'", LinearLayout.class);
    llLoginAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFuzeren = Utils.findRequiredViewAsType(source, R.id.tv_fuzeren, "field 'tvFuzeren'", TextView.class);
    target.tvJiedanDianhua = Utils.findRequiredViewAsType(source, R.id.tv_jiedan_dianhua, "field 'tvJiedanDianhua'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopLeixing = Utils.findRequiredViewAsType(source, R.id.tv_shop_leixing, "field 'tvShopLeixing'", TextView.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    target.tvPeisongpingtai = Utils.findRequiredViewAsType(source, R.id.tv_peisongpingtai, "field 'tvPeisongpingtai'", TextView.class);
    target.tvKaidianriqi = Utils.findRequiredViewAsType(source, R.id.tv_kaidianriqi, "field 'tvKaidianriqi'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Bound only for its click, so the error message names just the method; the view never reaches
    // an activity field.
    view = Utils.findRequiredView(source, R.id.ll_head_img, "method 'onClick'");
    llHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    // Throws on a second unbind instead of working on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references once the binding is released.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivCaidan = null;
    target.ivShare = null;
    target.btnSlSubmit = null;
    target.rlTitle = null;
    target.tvLeftBtn = null;
    target.tvShopName = null;
    target.llShopName = null;
    target.civ = null;
    target.tvLoginZhanghao = null;
    target.llLoginAccount = null;
    target.tvFuzeren = null;
    target.tvJiedanDianhua = null;
    target.tvShopAddress = null;
    target.tvShopLeixing = null;
    target.tvBaozhengjin = null;
    target.tvPeisongpingtai = null;
    target.tvKaidianriqi = null;
    target.nestedScrollView = null;

    // Each listener is an anonymous class holding the final target, so removing it stops the views
    // from pointing back to the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    llShopNameView.setOnClickListener(null);
    llShopNameView = null;
    llLoginAccountView.setOnClickListener(null);
    llLoginAccountView = null;
    llHeadImgView.setOnClickListener(null);
    llHeadImgView = null;
  }
}
