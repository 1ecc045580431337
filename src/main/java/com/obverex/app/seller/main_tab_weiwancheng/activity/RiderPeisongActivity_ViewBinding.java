/*
 * Connects RiderPeisongActivity to its layout. The constructor finds each view under a root,
 * stores the ones that have fields into the activity, and gives six clickable views a listener
 * that forwards to target.onClick. The clickable views are also kept here so unbind can clear the
 * activity's fields and remove the listeners; a second unbind throws.
 */
package com.obverex.app.seller.main_tab_weiwancheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obverex.app.seller.R;

public class RiderPeisongActivity_ViewBinding implements Unbinder {
  private RiderPeisongActivity target;

  private View btnBackView;
  private View btnRefreshView;
  private View btnKefuView;
  private View layoutShopView;
  private View llShangjiaView;
  private View llQishouView;

  /**
   * Uses the window's decor view as root, so every id is looked up in the activity's whole view
   * tree.
   */
  public RiderPeisongActivity_ViewBinding(RiderPeisongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiderPeisongActivity_ViewBinding(final RiderPeisongActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type throws, and the quoted text names the field in that
    // error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid repeated taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", ImageView.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onClick'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", ImageView.class);
    btnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRider = Utils.findRequiredViewAsType(source, R.id.layout_rider, "field 'layoutRider'", LinearLayout.class);
    target.tvRiderState = Utils.findRequiredViewAsType(source, R.id.tv_rider_state, "field 'tvRiderState'", TextView.class);
    target.tvYujisongda = Utils.findRequiredViewAsType(source, R.id.tv_yujisongda, "field 'tvYujisongda'", TextView.class);
    target.tvTimeJishi = Utils.findRequiredViewAsType(source, R.id.tv_time_jishi, "field 'tvTimeJishi'", TextView.class);
    target.layoutReservation = Utils.findRequiredViewAsType(source, R.id.layout_reservation, "field 'layoutReservation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_shop, "field 'layoutShop' and method 'onClick'");
    target.layoutShop = Utils.castView(view, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
    layoutShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two rows have no fields in the activity; only the view is kept, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_shangjia, "method 'onClick'");
    llShangjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qishou, "method 'onClick'");
    llQishouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind finds null and throws instead of
    // clearing twice.
    RiderPeisongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.layoutBottom = null;
    target.btnBack = null;
    target.btnRefresh = null;
    target.btnKefu = null;
    target.layoutRider = null;
    target.tvRiderState = null;
    target.tvYujisongda = null;
    target.tvTimeJishi = null;
    target.layoutReservation = null;
    target.layoutShop = null;

    // Removing each listener ends the views' references to the activity through the anonymous
    // listeners.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
    layoutShopView.setOnClickListener(null);
    layoutShopView = null;
    llShangjiaView.setOnClickListener(null);
    llShangjiaView = null;
    llQishouView.setOnClickListener(null);
    llQishouView = null;
  }
}
