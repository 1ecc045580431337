package com.obverex.app.seller.main_tab_weiwancheng.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

/**
 * Binds the goods dialog's views and its exit click. unbind undoes both.
 */
public class GoodsQingDanDialog_ViewBinding implements Unbinder {
  private GoodsQingDanDialog target;

  private View ivExitView;

  public GoodsQingDanDialog_ViewBinding(final GoodsQingDanDialog target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no iv_exit. The text names the field and the method for that
    // message.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onClick'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsQingDanDialog target = this.target;
    // A second unbind throws. Each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExit = null;
    target.tvOrderNo = null;
    target.tvGoodsNum = null;
    target.tvTotalPrice = null;
    target.recyclerGoods = null;
    target.llContainer = null;

    // The listener is removed so that the view no longer holds the dialog.
    ivExitView.setOnClickListener(null);
    ivExitView = null;
  }
}
