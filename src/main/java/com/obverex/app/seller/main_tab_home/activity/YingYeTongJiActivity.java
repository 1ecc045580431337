/*
 * Hosts the business-statistics screen: initContentView supplies the layout, and initView binds
 * the views, fits the title bar under a dark-text status bar, sets the title and puts a
 * YingYeTongJiFragment into fl_container. The activity requests no data itself, and its back
 * button only closes the screen.
 */
package com.obverex.app.seller.main_tab_home.activity;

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
import com.obverex.app.seller.main_tab_home.fragment.YingYeTongJiFragment;

/**
 * 营业统计: the shop's figures for a chosen date range.
 */
public class YingYeTongJiActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_ying_ye_tong_ji;
    }

    @Override
    protected void initView() {
        // Must run before the next line, because rlTitle and tvTitle stay null until ButterKnife
        // fills them through the generated binding class.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("营业统计");
        // "1": figures for the date range picked in the fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, YingYeTongJiFragment.newInstance("1", "")).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        finish();
    }
}
