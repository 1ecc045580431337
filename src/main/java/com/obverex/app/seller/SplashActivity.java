/*
 * Launch screen that waits for privacy consent. If the consent flag is already stored, it moves on
 * at once; otherwise it waits for the agree or refuse button. Agreeing stores the flag and
 * initialises the third-party SDKs before leaving. UserManager.IS_LOGIN chooses the next screen.
 */
package com.obverex.app.seller;

import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.BaseWebActivity;
import com.obverex.app.seller.login.activity.LoginMainActivity;
import com.obverex.app.seller.sputils.MyPreferences;

/**
 * 启动页: 第一次启动先同意隐私政策, 同意后初始化三方 SDK; 已登录进首页, 否则进登录入口
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // initData runs before initListener, so a returning user leaves before the buttons are
        // wired up.
        if (MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            goOn();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_privacy).setOnClickListener(v -> BaseWebActivity.forward(this, ConstantsFiled.privacy_rule_address, "隐私政策"));
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            MyPreferences.getInstance(this).setAgreePrivacyAgreement(true);
            // SDK init happens only at the moment consent is given; on later launches initData
            // goes straight to goOn without this call.
            SDKInit.init(MyApplication.application);
            goOn();
        });
        findViewById(R.id.btn_refuse).setOnClickListener(v -> finish());
    }

    private void goOn() {
        // finish takes the splash off the back stack, so pressing back on the next screen does not
        // return here.
        openActivity(UserManager.IS_LOGIN ? MainActivity.class : LoginMainActivity.class);
        finish();
    }
}
