/*
 * Looks up views in the HomeFragment's inflated layout by resource id and stores them in the
 * fragment's fields, attaching a debounced click listener to seven of them that forwards to the
 * fragment's single onClick method. The constructor does every lookup at once, so the layout must
 * contain every id used here. unbind reverses the work by nulling the fragment's fields and
 * detaching the listeners through the views kept in this class's own private fields. The two calls
 * must run in order, constructor then unbind exactly once, because a second unbind finds target
 * already cleared and throws.
 */
package com.obverex.app.seller.main_tab_home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.obverex.app.seller.view.CustomShapeImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and a null value here is the marker unbind checks to detect
   * that bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * source is the root of the fragment's layout, and each findRequired call throws an
   * IllegalStateException with the quoted field description if the id is missing, so a layout
   * lacking any of these ids fails here rather than later.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    target.customShapeImageView = Utils.findRequiredViewAsType(source, R.id.customShapeImageView, "field 'customShapeImageView'", CustomShapeImageView.class);
    // One local is reused for every clickable view, because each is handled in two steps: the
    // untyped view is kept for listener removal, and a cast copy goes into the fragment's field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_look_shop_info, "field 'tvLookShopInfo' and method 'onClick'");
    target.tvLookShopInfo = Utils.castView(view, R.id.tv_look_shop_info, "field 'tvLookShopInfo'", TextView.class);
    // The untyped reference is kept here so unbind can still remove the listener after the
    // fragment's typed field has been set to null.
    tvLookShopInfoView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button forwards to the same onClick, so the fragment has to tell them apart by the
        // id of the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dian_pu_guan_li, "field 'btnDianPuGuanLi' and method 'onClick'");
    target.btnDianPuGuanLi = Utils.castView(view, R.id.btn_dian_pu_guan_li, "field 'btnDianPuGuanLi'", LinearLayout.class);
    btnDianPuGuanLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cai_wu_guan_li, "field 'btnCaiWuGuanLi' and method 'onClick'");
    target.btnCaiWuGuanLi = Utils.castView(view, R.id.btn_cai_wu_guan_li, "field 'btnCaiWuGuanLi'", LinearLayout.class);
    btnCaiWuGuanLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ping_lun_guan_li, "field 'btnPingLunGuanLi' and method 'onClick'");
    target.btnPingLunGuanLi = Utils.castView(view, R.id.btn_ping_lun_guan_li, "field 'btnPingLunGuanLi'", LinearLayout.class);
    btnPingLunGuanLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goods_manage, "field 'btnGoodsManage' and method 'onClick'");
    target.btnGoodsManage = Utils.castView(view, R.id.btn_goods_manage, "field 'btnGoodsManage'", LinearLayout.class);
    btnGoodsManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_data, "field 'btnMoreData' and method 'onClick'");
    target.btnMoreData = Utils.castView(view, R.id.btn_more_data, "field 'btnMoreData'", LinearLayout.class);
    btnMoreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only read or written by the fragment and need no listener.
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.tvTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'tvTodayCount'", TextView.class);
    target.tvTodayYingyee = Utils.findRequiredViewAsType(source, R.id.tv_today_yingyee, "field 'tvTodayYingyee'", TextView.class);
    target.tvTodayDanjia = Utils.findRequiredViewAsType(source, R.id.tv_today_danjia, "field 'tvTodayDanjia'", TextView.class);
    target.tvYesterdayCount = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_count, "field 'tvYesterdayCount'", TextView.class);
    target.tvYesterdayYingyee = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_yingyee, "field 'tvYesterdayYingyee'", TextView.class);
    target.tvYesterdayDanjia = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_danjia, "field 'tvYesterdayDanjia'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    // The floating button is bound last but follows the same find, cast, keep and listen pattern
    // as the other clickable views.
    view = Utils.findRequiredView(source, R.id.btn_xuanfu, "field 'btnXuanfu' and method 'onClick'");
    target.btnXuanfu = Utils.castView(view, R.id.btn_xuanfu, "field 'btnXuanfu'", Button.class);
    btnXuanfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind, or one called after clearing, fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a failure further down still leaves
    // this binding marked as unbound.
    this.target = null;

    target.imageView = null;
    target.tvShopName = null;
    target.customShapeImageView = null;
    target.tvLookShopInfo = null;
    target.btnDianPuGuanLi = null;
    target.btnCaiWuGuanLi = null;
    target.btnPingLunGuanLi = null;
    target.btnGoodsManage = null;
    target.btnMoreData = null;
    target.llTitleLayout = null;
    target.tvTodayCount = null;
    target.tvTodayYingyee = null;
    target.tvTodayDanjia = null;
    target.tvYesterdayCount = null;
    target.tvYesterdayYingyee = null;
    target.tvYesterdayDanjia = null;
    target.clContent = null;
    target.btnXuanfu = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable after unbind.
    tvLookShopInfoView.setOnClickListener(null);
    tvLookShopInfoView = null;
    btnDianPuGuanLiView.setOnClickListener(null);
    btnDianPuGuanLiView = null;
    btnCaiWuGuanLiView.setOnClickListener(null);
    btnCaiWuGuanLiView = null;
    btnPingLunGuanLiView.setOnClickListener(null);
    btnPingLunGuanLiView = null;
    btnGoodsManageView.setOnClickListener(null);
    btnGoodsManageView = null;
    btnMoreDataView.setOnClickListener(null);
    btnMoreDataView = null;
    btnXuanfuView.setOnClickListener(null);
    btnXuanfuView = null;
  }

  /**
   * Assigned only in the constructor and cleared only in unbind, this and the fields below hold
   * the clickable views as plain View objects.
   */
  private View tvLookShopInfoView;

  private View btnDianPuGuanLiView;

  private View btnCaiWuGuanLiView;

  private View btnPingLunGuanLiView;

  private View btnGoodsManageView;

  private View btnMoreDataView;

  private View btnXuanfuView;
}
