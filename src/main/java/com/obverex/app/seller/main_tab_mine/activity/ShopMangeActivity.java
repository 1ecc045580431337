/*
 * Shows the shop management menu and opens one screen per row. Only the phone-change row goes
 * through an activity-result launcher, whose callback writes the returned number into tvPhone.
 * BaseActivity drives initContentView, initView and the other hooks. initView binds the views,
 * fits the status bar over rlTitle and registers the launcher. AndroidX requires the launcher to
 * be registered before the activity is started, so the registration belongs in initView and not in
 * the click handler.
 */
package com.obverex.app.seller.main_tab_mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;

/**
 * 店铺管理: opens the shop's info, sign, notice and the change of the login phone.
 */
public class ShopMangeActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Set in initView and used only by the change-phone row, so it is null until initView has run.
     */
    private ActivityResultLauncher<Intent> changePhoneLauncher;

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_mange;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("店铺管理");
        // ChangePhonNumActivity answers 101 with the new number as "phone".
        changePhoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other result code, including RESULT_CANCELED (0) after a back press, leaves the
            // shown phone as it was.
            if (result.getResultCode() == 101) {
                tvPhone.setText(result.getData().getStringExtra("phone"));
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Butter Knife routes all five rows here through the generated binding, and each case maps one
     * view id to one action.
     */
    @OnClick({R.id.ll_common_back, R.id.ll_shop_info, R.id.ll_dian_zhao, R.id.ll_gong_gao, R.id.ll_change_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_shop_info:
                openActivity(ShopInfoActivity.class);
                break;
            case R.id.ll_dian_zhao:
                openActivity(DianPuDianZhaoActivity.class);
                break;
            case R.id.ll_gong_gao:
                openActivity(ShopGongGaoActivity.class);
                break;
            case R.id.ll_change_phone:
                // Launched through the registered launcher instead of openActivity so that the
                // result reaches the callback set up in initView.
                changePhoneLauncher.launch(new Intent(this, ChangePhonNumActivity.class));
                break;
        }
    }
}
