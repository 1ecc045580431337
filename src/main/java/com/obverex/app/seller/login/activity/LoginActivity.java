/*
 * Signs a seller in with a phone number and an SMS code. Tapping the code link checks for an
 * 11-character number, asks the server to send a code, and starts a countdown on that link only
 * when the server answers with code 0. The login button checks the number, the code and the
 * agreement checkbox, then posts the number and code. A code-0 reply installs an IM user info
 * provider, sets a notification sound and connects to RongIM with the returned token. Only a
 * successful or already existing connection saves the user, reloads UserManager and opens the main
 * screen. A back press needs a second press within two seconds to quit.
 */
package com.obverex.app.seller.login.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.obverex.app.seller.MainActivity;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.BaseWebActivity;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.login.bean.LoginBean;
import com.obverex.app.seller.login.bean.SmsCodeBean;
import com.obverex.app.seller.login.bean.SmsLogin;
import com.obverex.app.seller.rongyun.bean.UserInfoBean;
import com.obverex.app.seller.sputils.PrefUtils;
import com.obverex.app.seller.utils.CountDownTimerUtilsNotBackground;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.LogUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.ClearEditText;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.push.notification.RongNotificationInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 登录
 */
public class LoginActivity extends BaseActivity {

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
    @BindView(R.id.linearLayout10)
    LinearLayout linearLayout10;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_fuwuxieyi)
    TextView tvFuwuxieyi;
    @BindView(R.id.btn_login)
    ShadowLayout btnLogin;
    @BindView(R.id.btn_kaidian)
    TextView btnKaidian;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * can only show the hint.
     */
    private long exitTime;
    /**
     * Built in initData around the code link and started only when the server reports that a code
     * was sent.
     */
    private CountDownTimerUtilsNotBackground countDownTimer;

    @Override
    protected void initView() {
        // Binding must come first, because rlTitle and btnKaidian are used right after it.
        ButterKnife.bind(this);
        // Fits rlTitle below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        // The open-shop entry starts hidden; its click branch only shows a toast.
        btnKaidian.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        countDownTimer = new CountDownTimerUtilsNotBackground(tvYanzhengma, 60000, 1000);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_common_back, R.id.tv_yanzhengma, R.id.tv_fuwuxieyi, R.id.tv_yinsi, R.id.btn_login, R.id.btn_kaidian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yanzhengma:    //获取验证码
                String mobile = cetPhone.getText().toString().trim();
                // The phone check uses the trimmed text, which must be non-empty and exactly 11
                // characters. For example, "138 0000 000" keeps its inner spaces, counts 12
                // characters and is rejected.
                if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                    showToastShort("请输入正确手机号码");
                    return;
                } else {
                    getSmsCode(mobile);
                }
                break;
            case R.id.btn_login:      //登陆
                String mobile2 = cetPhone.getText().toString().trim();
                // Checks run in the order number, code, agreement, so the user sees only the first
                // failing message; the code must be non-empty, but its length is not checked.
                if (!TextUtils.isEmpty(mobile2) && mobile2.length() == 11) {
                    String smsCode = cetCode.getText().toString().trim();
                    if (TextUtils.isEmpty(smsCode)) {
                        showToastShort("请正确输入验证码");
                        return;
                    }
                    if (!cb.isChecked()) {
                        showToastShort("请先勾选协议");
                        return;
                    }
                    // 接下来就是登陆成功之后的跳转
                    login(mobile2, smsCode);
                } else {
                    showToastShort("请输入正确手机号码");
                    return;
                }

                break;
            case R.id.btn_kaidian:    //申请开店
                showToastShort("我要开店");
                break;
            case R.id.tv_yinsi:      //隐私政策
                // Both policy links open the app's web screen with a fixed address and a page
                // title.
                BaseWebActivity.forward(LoginActivity.this, ConstantsFiled.privacy_rule_address, "隐私政策");
                break;
            case R.id.tv_fuwuxieyi:     //用户协议
                BaseWebActivity.forward(LoginActivity.this, ConstantsFiled.user_rule_address, "用户协议");
                break;
        }
    }


    private void login(String phone, String code) {
        // The progress dialog stays up through both the HTTP request and the IM connect; each
        // success and failure branch below closes it.
        showProgressDialog(false);

        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("verify", code);

        HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=user/SmsLogin", map, SmsLogin.class, new RequestCallBack<SmsLogin>() {
            @Override
            public void requestSuccess(SmsLogin json) {
                // Code 0 means the server accepted the number and code; any other code shows the
                // server's msg and leaves the user on this screen.
                if (json.getCode() == 0) {
                    LoginBean data = json.getData();
                    // The logged-in flag is set on the reply object before data.save() runs later,
                    // so the saved record carries it.
                    data.setLogin(true);

                    // The provider answers IM user lookups. The signed-in shop's own id is served
                    // from UserManager. Any other id returns null at once and starts a server
                    // fetch. A code-0 reply to that fetch goes into the IM cache and is announced
                    // with an RY_USERINFO_UPDATE event.
                    RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String userId) {
                            // The current user is read from UserManager on every call rather than
                            // taken from this login reply.
                            LoginBean user = UserManager.getUser();
                            if (userId.equals(user.getIm_shop_id())) {
                                //当前登陆用户信息
                                return new UserInfo(user.getIm_shop_id() + "", user.getNickname(), Uri.parse(user.getAvatar()));
                            } else {
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", userId);

                                HttpUtils.postHttpMessage("https://shop.example/api.php?s=/user/Userinfo", map, UserInfoBean.class, new RequestCallBack<UserInfoBean>() {
                                    @Override
                                    public void requestSuccess(UserInfoBean userInfoBean) {
                                        if (userInfoBean.getCode() == 0) {
                                            UserInfo userInfo = new UserInfo(userId, userInfoBean.getData().getUsername(), Uri.parse(userInfoBean.getData().getAvatar()));
                                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.RY_USERINFO_UPDATE));
                                        }
                                    }

                                    @Override
                                    public void requestError(String data, int code) {

                                    }
                                });
                            }
                            // For other ids the name and avatar arrive later through
                            // refreshUserInfoCache, not as this method's return value.
                            return null;
                        }
                    }, false);

                    // Points IM notifications at a sound bundled as a raw resource, addressed
                    // through an android.resource URI built from this app's package name.
                    RongNotificationInterface.setNotificationSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.kuaiya_jingao));

                    // Connects with the shop token from the login reply; the login only completes
                    // inside this callback.
                    RongIM.connect(data.getShop_ry_token(), new RongIMClient.ConnectCallback() {
                        @Override
                        public void onSuccess(String s) {
                            stopProgressDialog();
                            // The save call sits inside the log line, so removing the log would
                            // also drop the save.
                            LogUtils.i("登陆成功", "--保存--" + data.save());

                            UserManager.initData();

                            // The shop's own profile goes straight into the IM cache, so it shows
                            // without waiting for the provider.
                            UserInfo userInfo = new UserInfo(data.getIm_shop_id(), data.getUsername(), Uri.parse(data.getAvatar()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

                            showToastShort("登陆成功");
                            MainActivity.forward(LoginActivity.this, false);
                            // Finishing removes the login screen, so pressing back from the main
                            // screen does not return here.
                            finish();
                        }

                        @Override
                        public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                            stopProgressDialog();
                            // An expired token or a timeout only shows a message and leaves the
                            // user on this screen.
                            if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {
                                showToastShort("登陆失败,请稍后再试!");
                            } else if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                                showToastShort("连接超时,请查看网络连接情况!");
                            } else if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST)) {
                                // An already existing connection counts as a success and repeats
                                // the success steps. Unlike onSuccess, it also stores the newUser
                                // flag.
                                stopProgressDialog();
                                LogUtils.i("登陆成功", "--保存--" + data.save());
                                UserManager.initData();

                                UserInfo userInfo = new UserInfo(data.getIm_shop_id(), data.getUsername(), Uri.parse(data.getAvatar()));
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

                                showToastShort("登陆成功");

                                // 用来控制弹框
                                PrefUtils.putParameter("newUser", "newuser_show_dialog");
                                MainActivity.forward(LoginActivity.this, false);
                                finish();
                            } else {
                                // Any other error shows the error code's string form as the
                                // message.
                                showToastShort(connectionErrorCode.toString());
                            }
                        }

                        @Override
                        public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                        }
                    });
                } else {
                    showToastShort(json.getMsg());
                    stopProgressDialog();
                }
            }

            @Override
            public void requestError(String data, int code) {
                // Request errors only close the dialog and show no message.
                stopProgressDialog();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getSmsCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);

        HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=user/AppMobileBindVerifySend", map, SmsCodeBean.class, new RequestCallBack<SmsCodeBean>() {
            @Override
            public void requestSuccess(SmsCodeBean json) {
                // The countdown starts only on code 0, while the server's message is shown either
                // way; request errors show nothing.
                if (json.getCode() == 0) {      // 数据获取成功
                    countDownTimer.start();
                }
                showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String data, int code) {

            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }


    /**
     * Activity 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is caught and answered with false, so the activity is not finished here and exit
        // decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Two presses within 2000 ms quit the app. For example, a press at 5000 shows the hint and
        // stores 5000. A second press at 6500 is 1500 later and calls System.exit(0), while one at
        // 7500 is 2500 later and only shows the hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis();
            showToastShort("再次返回退出应用");
        } else {
            System.exit(0);
        }
    }

}
