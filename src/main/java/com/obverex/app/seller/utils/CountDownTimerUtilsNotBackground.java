/*
 * Runs a countdown on a resend-code TextView. On each tick it disables the view and shows the
 * whole seconds left plus a fixed suffix, coloured with title_color. When the timer finishes, the
 * view is enabled again and shows retry text. The caller builds it with the view, the total
 * duration and the tick interval, then calls the start() it inherits from CountDownTimer.
 */
package com.obverex.app.seller.utils;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obverex.app.seller.MyApplication;
import com.obverex.app.seller.R;

//定时器倒计时  无背景色

public class CountDownTimerUtilsNotBackground extends CountDownTimer {

    private TextView mTextView;


    public CountDownTimerUtilsNotBackground(TextView textView, long millisInFuture, long countDownInterval) {

        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }


    public void onTick(long millisUntilFinished) {

        mTextView.setClickable(false);

        mTextView.setEnabled(false);

        // Integer division truncates, so 59,999 ms left shows as 59.
        mTextView.setText((millisUntilFinished / 1000) + "秒后重发");

        mTextView.setBackgroundResource(R.drawable.trans_bg);

        mTextView.setPadding(15,2,15,2);

        SpannableString spanString = new SpannableString(mTextView.getText().toString());

        ForegroundColorSpan span = new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.title_color));

        // The text is the seconds digits plus a four-character suffix, so length 6 means two
        // digits and length 5 means one. In both cases the span covers the whole text. Counts of
        // 100 seconds or more are left uncoloured.
        if (mTextView.getText().length() == 6) {

            spanString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }else if(mTextView.getText().length() == 5){

            spanString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }

        mTextView.setText(spanString);

    }

    public void onFinish() {

        mTextView.setText("重新获取验证码");

        mTextView.setClickable(true);

        mTextView.setEnabled(true);

        mTextView.setBackgroundResource(R.drawable.trans_bg);

    }


}
