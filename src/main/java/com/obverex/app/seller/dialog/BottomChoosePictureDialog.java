/*
 * Bottom sheet offering the camera or the gallery. A tap on either row, or on cancel, dismisses
 * the sheet and then tells the listener which source was picked; cancel reports nothing.
 */
package com.obverex.app.seller.dialog;

import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseBottomDialogFragment;

/**
 * Bottom dialog asking whether to take a photo or pick one from the gallery.
 */
public class BottomChoosePictureDialog extends BaseBottomDialogFragment {
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onClickCamera();

        void onClickPhoto();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By now the base onStart has set mWindow, so here the sheet can span the screen width
        // with the height of its content.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_bottom_choose_picture;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_camera, R.id.tv_photo, R.id.tv_cancel})
    public void onClick(View view) {
        // Dismissed before the null check, so every button closes the sheet even when no listener
        // is set.
        dismiss();
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            // tv_cancel has no case here, so it leaves the switch without any callback.
            case R.id.tv_camera:
                listener.onClickCamera();
                break;
            case R.id.tv_photo:
                listener.onClickPhoto();
                break;
        }
    }
}
