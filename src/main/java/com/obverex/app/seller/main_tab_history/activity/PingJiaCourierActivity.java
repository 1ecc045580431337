/*
 * Screen that only supplies its layout resource to the base activity; its view, data and listener
 * hooks are empty, so it adds no behaviour of its own.
 */
package com.obverex.app.seller.main_tab_history.activity;

import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;

public class PingJiaCourierActivity extends BaseActivity {


    @Override
    protected int initContentView() {
        return R.layout.activity_ping_jia_courier;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
