/*
 * Offers the two kinds of shop application and waits for word that one was submitted. Tapping the
 * personal or the enterprise card opens its form, and this activity stays on the stack. It listens
 * on the default EventBus from initView until onDestroy. When the SHANGJIA_RUZHU message arrives
 * it opens the review screen and closes itself, so going back from the review does not return
 * here.
 */
package com.obverex.app.seller.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.MyEvent;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

/**
 * 申请开店: choice of a personal or an enterprise shop; once either form is submitted the review
 * state is shown.
 */
public class JoinShopActivity extends BaseActivity {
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
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.textView27)
    TextView textView27;
    @BindView(R.id.textView29)
    TextView textView29;
    @BindView(R.id.textView32)
    TextView textView32;
    @BindView(R.id.textView36)
    TextView textView36;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.textView37)
    TextView textView37;
    @BindView(R.id.btn_geren_kai)
    ShadowLayout btnGerenKai;
    @BindView(R.id.shadowLayout8)
    ShadowLayout shadowLayout8;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.textView38)
    TextView textView38;
    @BindView(R.id.btn_qiye_kai)
    ShadowLayout btnQiyeKai;
    @BindView(R.id.shadowLayout9)
    ShadowLayout shadowLayout9;

    @Override
    protected int initContentView() {
        return R.layout.activity_join_shop;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("申请开店");
        // Registering after binding lets events reach onEvent for the whole life of the screen,
        // including while a form opened from it is in front; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each card answers on both its button and its second shadow layout, so a tap on either area
     * opens the same form.
     */
    @OnClick({R.id.ll_common_back, R.id.btn_geren_kai, R.id.shadowLayout8, R.id.btn_qiye_kai, R.id.shadowLayout9})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_geren_kai:
            case R.id.shadowLayout8:
                openActivity(PersonalJoinActivity.class);
                break;
            case R.id.btn_qiye_kai:
            case R.id.shadowLayout9:
                openActivity(QiYeJoinActivity.class);
                break;
        }
    }

    @Override
    public void onEvent(MyEvent event) {
        // The constant comes first in equals, so a null message does not match; any other message
        // is ignored.
        if (ConstantsFiled.SHANGJIA_RUZHU.equals(event.getMsg())) {
            openActivity(ZiZhiShenHeActivity.class);
            finish();
        }
    }
}
