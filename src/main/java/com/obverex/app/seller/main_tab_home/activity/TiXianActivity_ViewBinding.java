/*
 * Binds the withdrawal screen's views to TiXianActivity, including the balance, minimum, bank card
 * and amount views, and routes the back row and withdraw button to its onClick. unbind clears the
 * seven field references and both listeners, and works only once.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses it both to clear the fields and to detect a repeat call.
   */
  private TiXianActivity target;

  private View llCommonBackView;

  /**
   * btn_tixian has no field on the activity, so this is its only reference, kept to detach its
   * listener.
   */
  private View btnTixianView;

  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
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
    // Each of these lookups throws IllegalStateException if the id is absent or the view is of
    // another class, naming the field in the message.
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tvYuE'", TextView.class);
    target.tvMinMoney = Utils.findRequiredViewAsType(source, R.id.tv_min_money, "field 'tvMinMoney'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onClick'");
    btnTixianView = view;
    // Debounced, so a quick double tap on withdraw reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // Throws on a repeat call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvYuE = null;
    target.tvMinMoney = null;
    target.tvBankCard = null;
    target.etMoney = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    // Detaching drops the listener's reference to the activity.
    btnTixianView.setOnClickListener(null);
    btnTixianView = null;
  }
}
