/*
 * Fetches the shop application's review status and shows it, along with a next step chosen from
 * that status. initView wraps the content in a LoadingLayout that shows the loading state, and
 * initData starts the request. The reply's status is stored in a field so onClick can pick the
 * next screen later. Any failure, whether a network error or a non-zero code, shows the error
 * state, and its retry runs the request again.
 */
package com.obverex.app.seller.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.login.bean.DianPuShenHeBean;
import com.obverex.app.seller.utils.AppURL;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;

import java.util.HashMap;

/**
 * 资质审核: the review state of the shop application as StatusBond reports it; once passed the
 * deposit comes next, once refused the application can be made again.
 */
public class ZiZhiShenHeActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_next)
    TextView btnNext;
    private LoadingLayout wrap;
    /**
     * Review status from the last successful reply; it stays 0 until one arrives.
     */
    private int status;

    @Override
    protected int initContentView() {
        return R.layout.activity_zi_zhi_shen_he;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("资质审核");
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
        HttpUtils.postHttpMessage(AppURL.dianpshenhe, new HashMap<String, String>(), DianPuShenHeBean.class, new RequestCallBack<DianPuShenHeBean>() {
            @Override
            public void requestSuccess(DianPuShenHeBean json) {
                // A non-zero code is treated like a network failure, so the retry path handles
                // both.
                if (json.getCode() != 0) {
                    wrap.showError();
                    return;
                }
                wrap.showContent();
                status = json.getData().getStatus();
                // Status 1 (in review) has no next step, so the button is hidden; every other
                // value shows it.
                btnNext.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
                if (status == 1) {
                    tvState.setText("资质审核中，请耐心等待");
                } else if (status == 2) {
                    tvState.setText("资质审核已通过");
                    btnNext.setText("缴纳保证金");
                } else {
                    // Example: status 0 reads as not yet applied, while 3 or 4 reads as refused;
                    // both offer 重新申请, which leads back to JoinShopActivity.
                    tvState.setText(status == 0 ? "尚未申请开店" : "资质审核未通过");
                    btnNext.setText("重新申请");
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.btn_next})
    public void onClick(View view) {
        // Both the back row and the next button finish this screen. Only the next button first
        // opens another screen: the deposit page for status 2, or the application choice
        // otherwise.
        if (view.getId() == R.id.btn_next) {
            openActivity(status == 2 ? ShopBaoZhengJinActivity.class : JoinShopActivity.class);
        }
        finish();
    }
}
