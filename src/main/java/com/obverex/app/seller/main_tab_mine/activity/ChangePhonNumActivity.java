/*
 * Reuses the login layout as a change-phone-number screen: initView hides the shop-opening button
 * and the agreement row, then retitles the header and the confirm button. The flow has two steps.
 * Tapping the code label checks that the number is 11 characters and posts it to request an SMS
 * code; the 60-second countdown on that label starts only when the server answers with code 0.
 * Tapping confirm posts the number and code, and on code 0 it returns the number to the caller
 * under the extra "phone" with result code 101, then closes. The countdown is created in initData,
 * and the code-request success path relies on it being set.
 */
package com.obverex.app.seller.main_tab_mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.BaseWebActivity;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.utils.AppURL;
import com.obverex.app.seller.utils.CountDownTimerUtilsNotBackground;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.ClearEditText;
import com.lihang.ShadowLayout;

import java.util.HashMap;
import java.util.Map;

public class ChangePhonNumActivity extends BaseActivity {
    /**
     * Built in initData with a 60000 ms total and a 1000 ms tick on the code label, so it runs 60
     * one-second steps; it is started only after a successful code request.
     */
    private CountDownTimerUtilsNotBackground countDownTimer;

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.cet_code)
    ClearEditText cetCode;
    @BindView(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_fuwuxieyi)
    TextView tvFuwuxieyi;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.linearLayout10)
    LinearLayout linearLayout10;
    @BindView(R.id.btn_login)
    ShadowLayout btnLogin;
    @BindView(R.id.btn_kaidian)
    TextView btnKaidian;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected int initContentView() {
        // Shares the login screen's layout, so initView has to adapt it by hiding and relabelling
        // views.
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Binding must come first because the ImmersionBar call and the visibility changes below
        // dereference the bound fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        btnKaidian.setVisibility(View.GONE);
        findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
        // The header text means "Change phone number".
        textView.setText("更换手机号");
        // INVISIBLE keeps the agreement row's space, so the views below stay where the login
        // layout puts them, unlike GONE.
        linearLayout10.setVisibility(View.INVISIBLE);
        // The confirm label is set to "Confirm" in place of the login wording.
        tvLogin.setText("确定");

    }

    @Override
    protected void initData() {
        countDownTimer = new CountDownTimerUtilsNotBackground(tvYanzhengma, 60000, 1000);
    }

    @Override
    protected void initListener() {
    }


    // 点击绑定的方法
    @OnClick({R.id.tv_yanzhengma, R.id.tv_fuwuxieyi, R.id.tv_yinsi, R.id.btn_login, R.id.btn_kaidian, R.id.ll_common_back})
    public void onClick(View view) {
        // Views are told apart by id, because every bound click listener forwards to this one
        // method.
        switch (view.getId()) {
            case R.id.tv_yanzhengma:
                // 验证码点击
                String phone = cetPhone.getText().toString().trim();
                // Only the length is checked: any trimmed input of exactly 11 characters passes,
                // digits or not, while 10 or 12 characters show the "please enter a correct phone
                // number" toast.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    // 获取验证码
                    getSmsCode(phone);
                } else {
                    showToastShort("请输入正确手机号码");
                }
                break;
            case R.id.tv_fuwuxieyi:
                // 服务协议
                BaseWebActivity.forward(this, ConstantsFiled.user_rule_address, "用户协议");
                break;
            case R.id.tv_yinsi:
                // 隐私政策
                BaseWebActivity.forward(this, ConstantsFiled.privacy_rule_address, "隐私政策");
                break;
            case R.id.btn_login:
                //登录
                String phonenum = cetPhone.getText().toString().trim();
                // Applies the same 11-character rule as the code request; the code only has to be
                // non-empty, and its format is left to the server.
                if (!TextUtils.isEmpty(phonenum) && phonenum.length() == 11) {
                    String code = cetCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        showToastShort("请正确输入验证码");
                        // Returns from onClick directly, so changePhone is skipped.
                        return;
                    }

                    // 登陆
                    changePhone(phonenum, code);
                } else {
                    showToastShort("请输入正确手机号码");
                }
                break;
            case R.id.btn_kaidian:
                //我要开店
                showToastShort("我要开店");
                break;
            case R.id.ll_common_back:
                // 返回
                finish();
                break;
        }
    }


    /**
     * 获取验证码
     */
    private void getSmsCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // The server message is toasted whether or not the code is 0; only code 0 starts the
        // countdown, so a rejected request leaves the timer idle.
        HttpUtils.postHttpMessage(AppURL.AppMobileBindVerifySend, map, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean json) {
                if (json.getCode() == 0) {
                    countDownTimer.start();
                }
                showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }


    // 登录方法
    private void changePhone(String dianhua, String yanzhengma) {
        // The progress dialog opened here is dismissed in both callbacks, so either outcome closes
        // it.
        showProgressDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", dianhua);
        map.put("verify", yanzhengma);
        HttpUtils.postHttpMessage(AppURL.user_UserSave, map, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean json) {
                stopProgressDialog();
                // The message is toasted before the code check, so failures also show the server's
                // reason.
                showToastShort(json.getMsg());
                if (json.getCode() != 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("phone", dianhua);
                // The caller reads result code 101 and the "phone" extra to learn the new number.
                setResult(101, intent);
                finish();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
