/*
 * A screen with a fixed "消息" title that places the IM library's ConversationListFragment in
 * fl_conversation. The back row just finishes the activity.
 */
package com.obverex.app.seller.rongyun.activity;

import android.widget.TextView;

import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;

import io.rong.imkit.conversationlist.ConversationListFragment;

/**
 * 消息列表: 和顾客的会话
 */
public class MyConversationListActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_my_conversation_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
    }

    @Override
    protected void initData() {
        // replace swaps out any fragment already in the container instead of stacking another on
        // top.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conversation, new ConversationListFragment()).commit();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(v -> finish());
    }
}
