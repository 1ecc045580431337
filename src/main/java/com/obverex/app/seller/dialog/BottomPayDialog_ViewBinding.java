/*
 * ButterKnife binding for BottomPayDialog. The constructor finds the Alipay, WeChat and cancel
 * views in the dialog's view, stores the Alipay row in the target's llAlipay field, and routes all
 * three clicks to target.onClick. unbind clears that field and the listeners, and refuses a second
 * call.
 */
package com.obverex.app.seller.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

public class BottomPayDialog_ViewBinding implements Unbinder {
  private BottomPayDialog target;

  private View llAlipayView;
  private View llWechatView;
  private View tvCancelView;

  public BottomPayDialog_ViewBinding(final BottomPayDialog target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so the same view object is cast
    // below and kept as llAlipayView.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    // castView fails if the view found is not a LinearLayout.
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the target's field can be cleared after this.target is set to null.
    BottomPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAlipay = null;

    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
