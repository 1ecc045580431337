/*
 * ButterKnife binding for BottomChooseStartEndDateDialog. The constructor fills the two date wheel
 * fields from the dialog's view and sends taps on cancel and sure to target.onClick. It throws if
 * any of these views is missing or a wheel has the wrong type. unbind nulls the wheels and removes
 * both listeners; a second call throws.
 */
package com.obverex.app.seller.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.obverex.app.seller.R;

public class BottomChooseStartEndDateDialog_ViewBinding implements Unbinder {
  private BottomChooseStartEndDateDialog target;

  private View tvCancelView;

  private View tvSureView;

  public BottomChooseStartEndDateDialog_ViewBinding(final BottomChooseStartEndDateDialog target, View source) {
    this.target = target;

    View view;
    // The wheels are assigned before any listener is set, so onClick never finds them null while
    // the dialog is bound.
    target.wheelStart = Utils.findRequiredViewAsType(source, R.id.wheel_start, "field 'wheelStart'", DateWheelLayout.class);
    target.wheelEnd = Utils.findRequiredViewAsType(source, R.id.wheel_end, "field 'wheelEnd'", DateWheelLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the wheel fields can still be cleared after this.target is reset.
    BottomChooseStartEndDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelStart = null;
    target.wheelEnd = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
