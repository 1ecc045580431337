package com.obverex.app.seller.main_tab_weiwancheng.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

/**
 * Binds the refusal dialog's views. iv_exit and btn_sure both call onClick, which tells them apart
 * by view id.
 */
public class RefuseTuiKuanDialog_ViewBinding implements Unbinder {
  private RefuseTuiKuanDialog target;

  private View ivExitView;
  private View btnSureView;

  public RefuseTuiKuanDialog_ViewBinding(final RefuseTuiKuanDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onClick'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.etYuanyin = Utils.findRequiredViewAsType(source, R.id.et_yuanyin, "field 'etYuanyin'", EditText.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // btn_sure has no field. Only its click is bound, and the view is kept in btnSureView so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefuseTuiKuanDialog target = this.target;
    // A second unbind throws. Each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExit = null;
    target.radioGroup = null;
    target.etYuanyin = null;
    target.llContainer = null;

    // Both listeners are removed so that neither view keeps the dialog reachable.
    ivExitView.setOnClickListener(null);
    ivExitView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
