package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 银行卡管理
 */
public class BankCardManageActivity extends BaseActivity {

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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_add_card)
    ShadowLayout btnAddCard;

    @Override
    protected int initContentView() {
        return R.layout.activity_bank_card_manage;
    }

    /**
     * Only the title bar and title text are set up here; the list and refresh layout get no
     * adapter or listener.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("银行卡管理");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Both cases are empty, so the back and add-card buttons do nothing, and back does not close
     * the screen.
     */
    @OnClick({R.id.ll_common_back, R.id.btn_add_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                break;
            case R.id.btn_add_card:
                break;
        }
    }

}
