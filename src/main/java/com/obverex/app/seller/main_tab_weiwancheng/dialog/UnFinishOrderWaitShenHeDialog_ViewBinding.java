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

import com.obverex.app.seller.R;

/**
 * Binds the dialog's views. tv_title and iv_exit are both clickable, and both send their clicks to
 * onClick.
 */
public class UnFinishOrderWaitShenHeDialog_ViewBinding implements Unbinder {
  private UnFinishOrderWaitShenHeDialog target;

  private View tvTitleView;
  private View ivExitView;

  public UnFinishOrderWaitShenHeDialog_ViewBinding(final UnFinishOrderWaitShenHeDialog target, View source) {
    this.target = target;

    View view;
    // tv_title is both a field and a click target. If it is missing, findRequiredView throws with
    // this description.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // Debounced, so a repeat click that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onClick'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if the view is missing or is not of the given type. The rest are plain
    // fields with no click.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnFinishOrderWaitShenHeDialog target = this.target;
    // A second unbind throws. Each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivExit = null;
    target.tvPrice = null;
    target.tvUsername = null;
    target.tvGoodsTitle = null;
    target.tvPrice1 = null;
    target.tvReason = null;
    target.tvMsg = null;
    target.tvDizhi = null;
    target.scrollContainer = null;
    target.recycler = null;
    target.tvOrderNo = null;
    target.llPopup = null;

    // Only the two clickable views are held here, and their listeners are removed before the views
    // are released.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivExitView.setOnClickListener(null);
    ivExitView = null;
  }
}
