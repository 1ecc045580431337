/*
 * Offers two entry actions. The first opens LoginActivity and closes this screen. The second posts
 * a request and opens one of several screens, chosen by the shop state in the reply.
 * initContentView supplies the layout, and initView binds the widget fields and hides the second
 * button.
 */
package com.obverex.app.seller.login.activity;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.BaseWebActivity;
import com.obverex.app.seller.login.bean.DianPuShenHeBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.lihang.ShadowLayout;

import java.util.HashMap;

public class LoginMainActivity extends BaseActivity {

    @BindView(R.id.btn_login)
    ShadowLayout btnLogin;
    @BindView(R.id.btn_kaidian)
    ShadowLayout btnKaidian;

    /**
     * Both ids share this handler. Any other id falls through the switch with no effect.
     */
    @OnClick({R.id.btn_login, R.id.btn_kaidian})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                openActivity(LoginActivity.class);
                // finish removes this screen from the back stack, so pressing back on the login
                // screen does not return here.
                finish();
                break;
            case R.id.btn_kaidian:

                // Sends an empty parameter map, with DianPuShenHeBean as the reply type handed to
                // the callback.
                HttpUtils.postHttpMessage("https://api.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=StatusBond", new HashMap<>(), DianPuShenHeBean.class, new RequestCallBack<DianPuShenHeBean>() {
                    @Override
                    public void requestSuccess(DianPuShenHeBean json) {
                        // Route by the shop's review status and deposit status
                        if (json.getCode() == 0) {
                            // Status 0, 3 and 4 all open JoinShopActivity, status 1 opens
                            // ZiZhiShenHeActivity, and status 2 goes on to check bond_status. Any
                            // other status, or a nonzero code, opens nothing. Example: code 0,
                            // status 2 and bond_status 1 open the returned url in a web page.
                            if (json.getData().getStatus() == 0) {
                                openActivity(JoinShopActivity.class);
                            } else if (json.getData().getStatus() == 1) {
                                openActivity(ZiZhiShenHeActivity.class);
                            } else if (json.getData().getStatus() == 2) {
                                if (json.getData().getBond_status() == 0) {
                                    openActivity(ShopBaoZhengJinActivity.class);
                                } else if (json.getData().getBond_status() == 1) {
                                    // getContext is needed because inside this callback, this
                                    // refers to the callback rather than the activity.
                                    BaseWebActivity.forward(getContext(), json.getData().getUrl(), "商家中心");
                                } else {
                                    json.getData().getBond_status();
                                }
                            } else if (json.getData().getStatus() == 3) {
                                openActivity(JoinShopActivity.class);
                            } else if (json.getData().getStatus() == 4) {

                                openActivity(JoinShopActivity.class);
                            }
                        }
                    }

                    @Override
                    public void requestError(String msg, int code) {

                    }
                });


                break;

        }
    }

    private Context getContext() {
        return LoginMainActivity.this;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login_main;
    }

    @Override
    protected void initView() {
        // Binding must happen before the next lines touch btnKaidian, which stays null until
        // bound.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // GONE hides the button and removes it from the layout, so the btn_kaidian branch of
        // onClick cannot be reached by tapping while this line stays.
        btnKaidian.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
