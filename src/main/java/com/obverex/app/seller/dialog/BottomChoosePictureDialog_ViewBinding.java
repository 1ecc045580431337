/*
 * ButterKnife binding for BottomChoosePictureDialog. The constructor finds the camera, gallery and
 * cancel views in the dialog's view, throwing if any is missing, and sends each click to
 * target.onClick, which tells the three apart by view id. unbind removes the three listeners and
 * fails if it is called twice.
 */
package com.obverex.app.seller.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

public class BottomChoosePictureDialog_ViewBinding implements Unbinder {
  private BottomChoosePictureDialog target;

  private View tvCameraView;
  private View tvPhotoView;
  private View tvCancelView;

  public BottomChoosePictureDialog_ViewBinding(final BottomChoosePictureDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
    tvCameraView = view;
    // The debounced listener ignores a second tap that comes too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onClick'");
    tvPhotoView = view;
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
    // No field of the target is cleared here, because this dialog binds only click handlers and no
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
