package com.obverex.app.seller.main_tab_weiwancheng.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.obverex.app.seller.R;

/**
 * Binds the dialog's views. iv_exit and ll_popup send their clicks to onClick, and tv_title is
 * bound without a click.
 */
public class UnFinishOrderZhuiZongDialog_ViewBinding implements Unbinder {
  private UnFinishOrderZhuiZongDialog target;

  private View ivExitView;
  private View llPopupView;

  public UnFinishOrderZhuiZongDialog_ViewBinding(final UnFinishOrderZhuiZongDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onClick'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field mapView is bound from R.id.map, so the names differ. The view must be a
    // TextureMapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    // ll_popup is a field and also a click target, and it goes to the same onClick as iv_exit.
    view = Utils.findRequiredView(source, R.id.ll_popup, "field 'llPopup' and method 'onClick'");
    target.llPopup = Utils.castView(view, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    llPopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnFinishOrderZhuiZongDialog target = this.target;
    // A second unbind throws. Each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivExit = null;
    target.mapView = null;
    target.recycler = null;
    target.scrollContainer = null;
    target.llPopup = null;

    // Listeners are removed before the held views are released.
    ivExitView.setOnClickListener(null);
    ivExitView = null;
    llPopupView.setOnClickListener(null);
    llPopupView = null;
  }
}
