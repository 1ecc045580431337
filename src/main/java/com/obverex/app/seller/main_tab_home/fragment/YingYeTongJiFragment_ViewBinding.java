/*
 * Fills YingYeTongJiFragment's view fields from the fragment's root view. Clicks on tv_riqi and
 * btn_rili both go to the fragment's single onClick, which must tell them apart by view id. Both
 * clicking views are also kept here so that unbind can detach their listeners after clearing every
 * field.
 */
package com.obverex.app.seller.main_tab_home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YingYeTongJiFragment_ViewBinding implements Unbinder {
  private YingYeTongJiFragment target;

  /**
   * Kept only for unbind: the listener objects capture target, so leaving them attached would keep
   * the fragment reachable from its views.
   */
  private View btnRiliView;

  private View tvRiqiView;

  public YingYeTongJiFragment_ViewBinding(final YingYeTongJiFragment target, View source) {
    this.target = target;

    View view;
    target.tvAftersaleCount = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_count, "field 'tvAftersaleCount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    // view7 is taken as a plain View, so no cast happens and a view of any type with this id
    // passes.
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    // The description names both the field and the method, so a missing id reports that the click
    // handler could not be bound either.
    view = Utils.findRequiredView(source, R.id.tv_riqi, "field 'tvRiqi' and method 'onClick'");
    target.tvRiqi = Utils.castView(view, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    tvRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rili, "field 'btnRili' and method 'onClick'");
    target.btnRili = Utils.castView(view, R.id.btn_rili, "field 'btnRili'", LinearLayout.class);
    btnRiliView = view;
    // Each view gets its own DebouncingOnClickListener, which filters quick repeat clicks before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    YingYeTongJiFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAftersaleCount = null;
    target.tvCount = null;
    target.tvUnitPrice = null;
    target.tvSumPrice = null;
    target.textView19 = null;
    target.textView21 = null;
    target.textView13 = null;
    target.textView18 = null;
    target.view7 = null;
    target.tvRiqi = null;
    target.btnRili = null;
    target.refreshLayout = null;
    target.nestedScrollView = null;

    // Listeners are removed through the views saved in this class, because the fragment's own
    // fields are already null by this point.
    btnRiliView.setOnClickListener(null);
    btnRiliView = null;
    tvRiqiView.setOnClickListener(null);
    tvRiqiView = null;
  }
}
