/*
 * Connects BankCardManageActivity's title bar, card list, refresh layout and buttons to its
 * fields, and routes taps on the back row and the add-card button to its onClick. Every lookup is
 * required, so a missing id fails when binding. The two clickable views are also kept here so
 * unbind can take their listeners off. unbind then clears all twelve fields and may run only once.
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

public class BankCardManageActivity_ViewBinding implements Unbinder {
  private BankCardManageActivity target;

  private View llCommonBackView;

  private View btnAddCardView;

  public BankCardManageActivity_ViewBinding(BankCardManageActivity target) {
    // Uses the window's decor view as the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardManageActivity_ViewBinding(final BankCardManageActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // findRequiredView followed by castView fetches the view for the listener and also checks that
    // it is a LinearLayout for the field.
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
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // btn_sl_submit is bound as a field only; no listener is set on it here.
    target.btnSlSubmit = Utils.findRequiredViewAsType(source, R.id.btn_sl_submit, "field 'btnSlSubmit'", ShadowLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_card, "field 'btnAddCard' and method 'onClick'");
    target.btnAddCard = Utils.castView(view, R.id.btn_add_card, "field 'btnAddCard'", ShadowLayout.class);
    btnAddCardView = view;
    // Debounced forwarding: rapid repeat taps on the add-card button are dropped before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardManageActivity target = this.target;
    // Calling unbind twice throws rather than touching state that is already cleared.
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
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btnAddCard = null;

    // Detaching the listeners ends the views' hold on the anonymous classes and, through them, on
    // the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnAddCardView.setOnClickListener(null);
    btnAddCardView = null;
  }
}
