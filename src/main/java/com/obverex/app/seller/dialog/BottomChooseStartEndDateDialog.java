/*
 * Date-range sheet. Tapping sure reads both wheels through format, compares the two strings, and
 * either shows a toast and stays open or hands the pair to the listener and closes. Cancel only
 * closes. The wheels are bound fields, so they are ready by the time a click arrives.
 */
package com.obverex.app.seller.dialog;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseBottomDialogFragment;

/**
 * Bottom dialog for a date range: a start and an end date wheel, both on today. Sure reports the
 * range as yyyy-MM-dd strings unless the end lies before the start.
 */
public class BottomChooseStartEndDateDialog extends BaseBottomDialogFragment {
    @BindView(R.id.wheel_start)
    DateWheelLayout wheelStart;
    @BindView(R.id.wheel_end)
    DateWheelLayout wheelEnd;
    private OnSureClickedListener onSureClickedListener;

    public interface OnSureClickedListener {
        void sureClicked(String startDate, String endDate);
    }

    public void setOnSureClickedListener(OnSureClickedListener onSureClickedListener) {
        this.onSureClickedListener = onSureClickedListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and content height; mWindow is available here because super.onStart has just
        // set it.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_choose_start_end_date;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Equal dates pass the check below, because compareTo returns 0 for them, so a
                // range of a single day is accepted.
                String start = format(wheelStart);
                String end = format(wheelEnd);
                // zero-padded, so the strings compare in date order
                if (end.compareTo(start) < 0) {
                    ToastUtils.show("结束日期不能早于开始日期");
                    return;
                }
                // The listener is optional; without one, sure still closes the sheet when the
                // order is valid.
                if (onSureClickedListener != null) {
                    onSureClickedListener.sureClicked(start, end);
                }
                dismiss();
                break;
        }
    }

    private static String format(DateWheelLayout wheel) {
        // %02d pads month and day to two digits, so month 3 and day 7 become 03 and 07; with a
        // four-digit year every string has the same length.
        return String.format("%d-%02d-%02d", wheel.getSelectedYear(), wheel.getSelectedMonth(), wheel.getSelectedDay());
    }
}
