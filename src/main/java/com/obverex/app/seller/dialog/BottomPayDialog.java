/*
 * Payment choice sheet. The caller sets the listener and the Alipay flag before the view is built,
 * and initData shows or hides the Alipay row from that flag. Any tap closes the sheet and then
 * reports either Alipay or WeChat Pay.
 */
package com.obverex.app.seller.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseBottomDialogFragment;

/**
 * Bottom dialog offering Alipay and WeChat Pay; the Alipay row shows only when the server has it
 * switched on (1).
 */
public class BottomPayDialog extends BaseBottomDialogFragment {
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    private OnDialogClickListener listener;
    /**
     * Defaults to 1, so the row shows unless the caller passes something else; only exactly 1
     * shows it, so 0 or 2 hide it.
     */
    private int aliPayVisibility = 1;

    public interface OnDialogClickListener {
        void onClickALiPay();

        void onClickWeChatPay();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read only in initData, so a value set after the view is created has no effect until the view
     * is built again.
     */
    public void setAliPayVisibility(int aliPayVisibility) {
        this.aliPayVisibility = aliPayVisibility;
    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_bottom_pay;
    }

    @Override
    protected void initData() {
        llAlipay.setVisibility(aliPayVisibility == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_alipay, R.id.ll_wechat, R.id.tv_cancel})
    public void onClick(View view) {
        // Closes first, so cancel, which has no case below, only dismisses the sheet.
        dismiss();
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_alipay:
                listener.onClickALiPay();
                break;
            case R.id.ll_wechat:
                listener.onClickWeChatPay();
                break;
        }
    }
}
