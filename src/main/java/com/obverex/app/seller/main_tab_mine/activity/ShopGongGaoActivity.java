/*
 * Edits the shop notice. initView binds the views and wraps ll_content in a LoadingLayout that
 * shows loading. initData then asks user_shopinfo for the profile and puts its notice into the
 * text field, or shows the error view with a retry action. The confirm button sends the trimmed
 * text to user_ShopSave under a progress dialog and closes the screen when the reply code is 0.
 */
package com.obverex.app.seller.main_tab_mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.main_tab_mine.bean.ShopGongGaoBean;
import com.obverex.app.seller.utils.AppURL;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.ClearEditText;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.lihang.ShadowLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺公告: shows the shop's notice for editing and saves it (user/ShopSave).
 */
public class ShopGongGaoActivity extends BaseActivity {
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
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.btn_sl_submit)
    ShadowLayout btnSlSubmit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.btn_confirm)
    ShadowLayout btnConfirm;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.cet_shop_gonggao)
    ClearEditText cetShopGonggao;
    /**
     * Switches ll_content between its loading, content and error states; it is set in initView,
     * before initData's request can reply.
     */
    private LoadingLayout wrap;

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_gong_gao;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // keyboardEnable lets the immersion bar adjust the layout when the soft keyboard opens
        // over the text field.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).keyboardEnable(true).init();
        tvTitle.setText("店铺公告");
        wrap = LoadingLayout.wrap(llContent);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    @Override
    protected void initListener() {
    }

    private void getDataFromNet() {
        // Sends an empty parameter map; the reply is read as ShopGongGaoBean, and only its notice
        // is used.
        HttpUtils.postHttpMessage(AppURL.user_shopinfo, new HashMap<String, String>(), ShopGongGaoBean.class, new RequestCallBack<ShopGongGaoBean>() {
            @Override
            public void requestSuccess(ShopGongGaoBean json) {
                if (json.getCode() == 0) {
                    wrap.showContent();
                    // The loaded notice fills the field the user edits, so saving unchanged text
                    // resends the current notice.
                    cetShopGonggao.setText(json.getData().getNotice());
                } else {
                    wrap.showError();
                    // A failure code shows the server message as well as the error view, while a
                    // network error shows only the error view.
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_title, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Trimmed before the check, so a notice of only spaces counts as empty and is not
                // sent.
                String notice = cetShopGonggao.getText().toString().trim();
                if (TextUtils.isEmpty(notice)) {
                    showToastShort("请输入店铺公告");
                    return;
                }
                // The dialog is shown only after validation passes, so the early return above
                // needs no stopProgressDialog.
                showProgressDialog(false);
                Map<String, String> map = new HashMap<>();
                map.put("notice", notice);
                HttpUtils.postHttpMessage(AppURL.user_ShopSave, map, Basebean.class, new RequestCallBack<Basebean>() {
                    @Override
                    public void requestSuccess(Basebean json) {
                        // Stopped in both callbacks, so the dialog never stays up after a reply or
                        // a network error.
                        stopProgressDialog();
                        // Only code 0 closes the screen. The server message is shown either way,
                        // so a rejected save keeps the text for another try.
                        if (json.getCode() == 0) {
                            finish();
                        }
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                    }
                });
                break;
        }
    }
}
