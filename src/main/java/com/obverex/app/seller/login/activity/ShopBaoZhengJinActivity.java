/*
 * Shows the shop deposit screen and lets the seller pay the deposit. On start it binds views,
 * registers for events and asks the server for the deposit status. The reply decides whether to
 * show the price and category, open a web page, or show the error view with a retry. The confirm
 * button first fetches which payment ways are enabled, then opens a bottom dialog. The dialog's
 * Alipay or WeChat choice requests payment data for the deposit and hands it to that payment SDK.
 * A payment-success event delivered through EventBus closes the screen.
 */
package com.obverex.app.seller.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.MyApplication;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.BaseWebActivity;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.dialog.BottomPayDialog;
import com.obverex.app.seller.dialog.bean.ALiPayBean;
import com.obverex.app.seller.dialog.bean.PaymentWayBean;
import com.obverex.app.seller.dialog.bean.WXPayBean;
import com.obverex.app.seller.login.bean.DianPuShenHeBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.PayUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.lihang.ShadowLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ShopBaoZhengJinActivity extends BaseActivity {


    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_shop_category)
    TextView btnShopCategory;
    @BindView(R.id.btn_confirm)
    ShadowLayout btnConfirm;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Wraps nestedScrollView once in initView. The page's loading, error and content states are
     * then switched through it by getDataFromNet's callbacks and by the retry listener.
     */
    private LoadingLayout wrap;

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_bao_zheng_jin;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Binding must come first: rlTitle and nestedScrollView stay null until it runs, and the
        // next steps use both.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        // Registered here and unregistered in onDestroy; onEvent receives events only while this
        // pairing holds, and skipping the unregister would keep the finished activity subscribed.
        EventBus.getDefault().register(this);
        tvTitle.setText("店铺保证金");

        wrap = LoadingLayout.wrap(nestedScrollView);
        // The page starts in the loading state and stays there until the status request below
        // answers.
        wrap.showLoading();
        // Retry goes back to loading and repeats the same status request; it can be pressed any
        // number of times, since each request only switches the wrap state.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

        getDataFromNet();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Posts an empty form to the deposit-status endpoint and parses the reply as DianPuShenHeBean;
     * the result reaches the screen only through the callbacks below.
     */
    public void getDataFromNet() {
        HttpUtils.postHttpMessage("https://store-one.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=StatusBond", new HashMap<String, String>(), DianPuShenHeBean.class,
            new RequestCallBack<DianPuShenHeBean>() {
                @Override
                public void requestSuccess(DianPuShenHeBean json) {
                    // Content is shown only for code 0 with status 2 and bond status 0. Any other
                    // reply shows the error view, whose retry asks again.
                    wrap.showError();
                    if (json.getCode() == 0) {
                        if (json.getData().getStatus() == 2) {
                            if (json.getData().getBond_status() == 0) {
                                wrap.showContent();
                                // The price is shown as given, prefixed with the yuan sign: a
                                // shop_bond_price of 500 shows ￥500.
                                tvPrice.setText("￥"+json.getData().getShop_bond_price());
                                btnShopCategory.setText(json.getData().getCategory_name());
                            } else if (json.getData().getBond_status() == 1) {

                                // When bond_status is 1, the screen hands off to a web page titled
                                // 商家中心, and finish removes this screen so that back does not
                                // return to it.
                                BaseWebActivity.forward(ShopBaoZhengJinActivity.this, "https://store-two.example/?s=plugins/index/pluginsname/shop/pluginscontrol/login/pluginsaction/index.html","商家中心");
                                finish();

                            } else if (json.getData().getBond_status() == 2) {

                            }
                        }
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // Network and parse failures share the error view, so the retry listener also
                    // covers them.
                    wrap.showError();

                }
            });

    }

    @OnClick({R.id.ll_common_back, R.id.btn_confirm, R.id.btn_shop_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_shop_category:
                break;
            case R.id.btn_confirm:
                // The progress dialog stays up until the payment-way request below answers, in
                // either of its callbacks.
                showProgressDialog(true);

                // The listener is attached before the dialog is shown, so a choice made in the
                // dialog always finds its handlers.
                BottomPayDialog bottomPayDialog = new BottomPayDialog();
                bottomPayDialog.setOnDialogClickListener(new BottomPayDialog.OnDialogClickListener() {
                    @Override
                    public void onClickALiPay() {
                        Map<String, String> aliParams = new HashMap<>();
                        // The Alipay path sends payment_id 2 and the WeChat path sends 1 to the
                        // same BondPay endpoint; only the id and the reply class differ.
                        aliParams.put("payment_id","2");
                        aliParams.put("client","android");
                        HttpUtils.postHttpMessage("https://store-one.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=BondPay", aliParams, ALiPayBean.class, new RequestCallBack<ALiPayBean>() {
                            @Override
                            public void requestSuccess(ALiPayBean json) {
                                // The reply goes to PayUtils with the tag baozhengjin_pay; no
                                // reply code is checked here before handing it over.
                                PayUtils.aliPay(json,"baozhengjin_pay",ShopBaoZhengJinActivity.this);
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                showToastShort("链接服务器失败");
                            }

                        });
                    }

                    @Override
                    public void onClickWeChatPay() {

                        Map<String, String> wxParams = new HashMap<>();
                        wxParams.put("payment_id","1");
                        wxParams.put("client","android");
                        HttpUtils.postHttpMessage("https://store-one.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=BondPay", wxParams, WXPayBean.class, new RequestCallBack<WXPayBean>() {
                            @Override
                            public void requestSuccess(WXPayBean json) {
                                // Only code 0 carries payment fields; any other code shows the
                                // server's msg in a toast.
                                if (json.getCode() == 0) {
                                    PayReq req = new PayReq();
                                    req.appId = json.getData().getData().getAppid();
                                    req.partnerId = json.getData().getData().getPartnerid();
                                    req.prepayId = json.getData().getData().getPrepayid();
                                    req.nonceStr = json.getData().getData().getNoncestr();
                                    req.timeStamp = json.getData().getData().getTimestamp();
                                    // The WeChat SDK expects this fixed package value for app
                                    // payments; the other fields come from the nested data.data
                                    // object of the reply.
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = json.getData().getData().getSign();
                                    // sendReq only hands the request over; nothing in this
                                    // callback waits for the payment result.
                                    MyApplication.wxapi.sendReq(req);
                                } else {
                                    ToastUtils.show(json.getMsg());
                                }
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                showToastShort("链接服务器失败");
                            }

                        });

                    }
                });
                // This request runs right after the dialog is built, and the dialog is shown only
                // from its callbacks, so the dialog never opens before the progress dialog is
                // stopped.
                HttpUtils.postHttpMessage("https://store-one.example/api.php?s=goods/payment", new HashMap<String, String>(), PaymentWayBean.class, new RequestCallBack<PaymentWayBean>() {

                    @Override
                    public void requestSuccess(PaymentWayBean json) {
                        stopProgressDialog();
                        // The server's zfb value decides whether the Alipay option is shown.
                        bottomPayDialog.setAliPayVisibility(json.getData().getZfb());
                        bottomPayDialog.show(getSupportFragmentManager(), ShopBaoZhengJinActivity.class.getSimpleName());

                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        // On failure the dialog still opens, with a fixed 1 passed in place of the
                        // server's zfb value.
                        bottomPayDialog.setAliPayVisibility(1);
                        bottomPayDialog.show(getSupportFragmentManager(), ShopBaoZhengJinActivity.class.getSimpleName());
                    }

                });


                break;
        }
    }

    @Override
    public void onEvent(MyEvent event) {
        // Both known success messages show a toast and finish the screen; any other message is
        // ignored. getMsg must not return null, because equals is called on it.
        if (event.getMsg().equals(ConstantsFiled.ORDER_PAY_SUCUESS)) {
            showToastShort("支付成功");
            finish();
        } else if (event.getMsg().equals(ConstantsFiled.BAOZHENGJIN_PAY_SUCUESS)) {
            showToastShort("支付成功");
            finish();
        }

    }


}
