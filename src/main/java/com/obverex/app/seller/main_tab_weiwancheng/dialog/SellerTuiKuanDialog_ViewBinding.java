/*
 * Binds the views of SellerTuiKuanDialog's layout into its fields and routes clicks to its
 * onClick, then undoes both in unbind. The constructor looks up each required id in source, casts
 * it, and assigns the matching dialog field. For the five clickable ids it also keeps the view in
 * a field of its own and sets a DebouncingOnClickListener that forwards to target.onClick. unbind
 * works once: it clears every dialog field and detaches those five listeners.
 */
package com.obverex.app.seller.main_tab_weiwancheng.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.lihang.ShadowLayout;

public class SellerTuiKuanDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private SellerTuiKuanDialog target;

  /**
   * These clickable views are kept here so that unbind can remove their listeners after the
   * dialog's own fields are nulled.
   */
  private View tvTitleView;
  private View ivExitView;
  private View btnReeiveLocationView;
  private View btnReceiveCallphoneView;
  private View btnTuikuanView;

  public SellerTuiKuanDialog_ViewBinding(final SellerTuiKuanDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the text names the field and the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener filters rapid repeat clicks, then passes the view to target.onClick,
    // which branches on its id.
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
    // Views without a click handler are found and cast in one step by findRequiredViewAsType.
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reeive_location, "field 'btnReeiveLocation' and method 'onClick'");
    target.btnReeiveLocation = Utils.castView(view, R.id.btn_reeive_location, "field 'btnReeiveLocation'", ImageView.class);
    btnReeiveLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive_callphone, "field 'btnReceiveCallphone' and method 'onClick'");
    target.btnReceiveCallphone = Utils.castView(view, R.id.btn_receive_callphone, "field 'btnReceiveCallphone'", ImageView.class);
    btnReceiveCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_tuikuan, "field 'btnTuikuan' and method 'onClick'");
    target.btnTuikuan = Utils.castView(view, R.id.btn_tuikuan, "field 'btnTuikuan'", ShadowLayout.class);
    btnTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.etYuanyin = Utils.findRequiredViewAsType(source, R.id.et_yuanyin, "field 'etYuanyin'", EditText.class);
  }

  @Override
  public void unbind() {
    SellerTuiKuanDialog target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivExit = null;
    target.tvReceiveName = null;
    target.tvReceiveAddress = null;
    target.btnReeiveLocation = null;
    target.btnReceiveCallphone = null;
    target.checkboxAll = null;
    target.recyclerGoods = null;
    target.scrollContainer = null;
    target.btnTuikuan = null;
    target.llContainer = null;
    target.llPopup = null;
    target.tvGoodsNum = null;
    target.etYuanyin = null;

    // Listeners are removed through the kept views, because the dialog fields that also pointed at
    // these views are already null.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivExitView.setOnClickListener(null);
    ivExitView = null;
    btnReeiveLocationView.setOnClickListener(null);
    btnReeiveLocationView = null;
    btnReceiveCallphoneView.setOnClickListener(null);
    btnReceiveCallphoneView = null;
    btnTuikuanView.setOnClickListener(null);
    btnTuikuanView = null;
  }
}
