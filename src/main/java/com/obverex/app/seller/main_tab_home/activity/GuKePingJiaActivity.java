/*
 * Shows one of three review list fragments in fl_container and switches between them when the
 * radio group changes. The three fragments are made once, together with the activity, and reused
 * on every switch.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.main_tab_home.fragment.GuKePinglinListFragment;

/**
 * 顾客评价: the review list by kind, all ("-1"), not replied ("0") and replied ("1").
 */
public class GuKePingJiaActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    /**
     * Index order matters because showKind uses the index: 0 is the "-1" list, 1 the "0" list and
     * 2 the "1" list.
     */
    private final Fragment[] fragments = {GuKePinglinListFragment.newInstance("-1", ""),
            GuKePinglinListFragment.newInstance("0", ""), GuKePinglinListFragment.newInstance("1", "")};

    @Override
    protected int initContentView() {
        return R.layout.activity_gu_ke_ping_jia;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("顾客评价");
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to an index: rb_no_reply gives 1, rb_replied gives 2,
                // and any other id gives 0.
                showKind(checkedId == R.id.rb_no_reply ? 1 : checkedId == R.id.rb_replied ? 2 : 0);
            }
        });
        // Shows the first fragment at start, since the listener fires only on a change.
        showKind(0);
    }

    private void showKind(int kind) {
        // replace removes whatever fragment is in fl_container before adding this one, so only one
        // list shows at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments[kind]).commit();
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
