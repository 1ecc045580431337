/*
 * Binds the goods management screen to GoodsManagerActivity: sixteen view fields and five
 * clickable views. The fields include two RecyclerViews, a SmartRefreshLayout and a container row.
 * The clickable views (the back row, the right title text, the two btnPi rows and btnGoodsCenter)
 * all call the activity's one onClick. All lookups happen together in the constructor, so any
 * missing or mistyped id stops the screen from opening. unbind reverses both steps and works only
 * once.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private GoodsManagerActivity target;

  /**
   * This field and the four below each hold the raw view behind a click listener, only so unbind
   * can remove it.
   */
  private View btnGoodsCenterView;

  private View llCommonBackView;

  private View tvRightBtnView;

  private View btnPiShangjiaView;

  private View btnPiXiajiaView;

  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target) {
    // Passes the decor view as the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsManagerActivity_ViewBinding(final GoodsManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. A missing id or a view of another class throws
    // IllegalStateException that mentions the quoted field name.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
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
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    // Unlike on the other screens here, tv_right_btn is clickable on this screen, so it is found
    // as a raw View and cast separately.
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerTab = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'recyclerTab'", RecyclerView.class);
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // btnPiShangjia and btnPiXiajia must be LinearLayouts; castView throws if the id points at
    // another class.
    view = Utils.findRequiredView(source, R.id.btn_pi_shangjia, "field 'btnPiShangjia' and method 'onClick'");
    target.btnPiShangjia = Utils.castView(view, R.id.btn_pi_shangjia, "field 'btnPiShangjia'", LinearLayout.class);
    btnPiShangjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pi_xiajia, "field 'btnPiXiajia' and method 'onClick'");
    target.btnPiXiajia = Utils.castView(view, R.id.btn_pi_xiajia, "field 'btnPiXiajia'", LinearLayout.class);
    btnPiXiajiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnSlSubmit is a field only, without a listener.
    target.btnSlSubmit = Utils.findRequiredViewAsType(source, R.id.btn_sl_submit, "field 'btnSlSubmit'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_goods_center, "field 'btnGoodsCenter' and method 'onClick'");
    target.btnGoodsCenter = Utils.castView(view, R.id.btn_goods_center, "field 'btnGoodsCenter'", LinearLayout.class);
    btnGoodsCenterView = view;
    // Every listener forwards the clicked view, so onClick has to tell the five sources apart by
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsManagerActivity target = this.target;
    // A second unbind throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.ivCaidan = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.recyclerTab = null;
    target.recyclerGoods = null;
    target.smartRefresh = null;
    target.llContainer = null;
    target.btnPiShangjia = null;
    target.btnPiXiajia = null;
    target.btnSlSubmit = null;
    target.btnGoodsCenter = null;

    // Detaching each listener drops its reference to the activity. The listener fields are then
    // nulled so this object holds no views.
    btnGoodsCenterView.setOnClickListener(null);
    btnGoodsCenterView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    btnPiShangjiaView.setOnClickListener(null);
    btnPiShangjiaView = null;
    btnPiXiajiaView.setOnClickListener(null);
    btnPiXiajiaView = null;
  }
}
