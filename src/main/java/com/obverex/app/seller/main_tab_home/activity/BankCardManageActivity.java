/*
 * Shows the bank card stored on the current user as a list of at most one row, and opens
 * AddBankCardIDActivity to add or change it. The list is rebuilt from UserManager in onResume
 * rather than loaded from the network, so returning from the add screen after a save shows the new
 * card. Pull-to-refresh and load-more are turned off because the data comes only from the local
 * user.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.login.bean.LoginBean;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;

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

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("银行卡管理");
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // cardAdapter is created by a field initializer, so it already exists when initView
        // attaches it; it stays empty until onResume supplies data.
        recyclerView.setAdapter(cardAdapter);
    }

    // the card saved on the stored user; shown again after AddBankCardIDActivity saves one
    private final BaseQuickAdapter<LoginBean, BaseViewHolder> cardAdapter = new BaseQuickAdapter<LoginBean, BaseViewHolder>(R.layout.item_bank_card) {
        @Override
        protected void convert(BaseViewHolder helper, LoginBean item) {
            helper.setText(R.id.tv_bank_name, item.getBank_name());
            helper.setText(R.id.tv_bank_username, item.getBank_username());
            helper.setText(R.id.tv_bank_accounts, item.getBank_accounts());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LoginBean user = UserManager.getUser();
        // An empty or null card number gives an empty list; otherwise the user object itself
        // becomes the only item, so a saved number yields one row and a blank one yields none.
        cardAdapter.setNewData(TextUtils.isEmpty(user.getBank_accounts()) ? new ArrayList<>() : Collections.singletonList(user));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_common_back, R.id.btn_add_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_add_card:
                // The add screen prefills from the stored user, so when a card is shown this
                // button edits it rather than adding a second one.
                openActivity(AddBankCardIDActivity.class);
                break;
        }
    }

}
