/*
 * Hosts the IM library's ConversationFragment for one conversation and titles the screen from the
 * target id in the launching intent. The title shows the cached user name, or the raw id while no
 * user info is known. When an RY_USERINFO_UPDATE event arrives on EventBus, the title is
 * recomputed, so a name fetched later replaces the id.
 */
package com.obverex.app.seller.rongyun.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.MyEvent;

import de.greenrobot.event.EventBus;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.UserInfo;

/**
 * 和一位顾客的会话, 标题是对方的名字
 */
public class C2CConversationActivity extends BaseActivity {
    private TextView tvTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2c_conversation;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        showTitle();
    }

    @Override
    protected void initData() {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conversation, new ConversationFragment()).commit();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_common_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onEvent(MyEvent event) {
        // Event messages other than the user-info update are ignored.
        if (TextUtils.equals(ConstantsFiled.RY_USERINFO_UPDATE, event.getMsg())) {
            showTitle();
        }
    }

    private void showTitle() {
        // The target id is read from the intent on every call, so a refresh always uses the same
        // id.
        String targetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        // Falls back to the id itself when the user-info cache has no entry yet.
        tvTitle.setText(userInfo == null ? targetId : userInfo.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
