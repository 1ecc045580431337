/*
 * Lets the seller edit the shop name. initView fills the field from the "name" extra. The confirm
 * button trims the text, rejects an empty one with a toast and posts it to the shop-save URL. Only
 * a reply with code 0 sets the result and closes the screen. The message of every reply is shown
 * as a toast, and a request error only hides the progress dialog.
 */
package com.obverex.app.seller.main_tab_mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.utils.AppURL;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺名称: edits the name it is given, saves it (user/ShopSave) and returns it as "changed_name"
 * with result code 100.
 */
public class ShopNameActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cet_shop_name)
    ClearEditText cetShopName;

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_name;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // keyboardEnable(true) makes ImmersionBar adjust the layout for the soft keyboard, so the
        // name field and the confirm button stay reachable while typing.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).keyboardEnable(true).init();
        tvTitle.setText("店铺名称");
        // A missing extra gives null, which leaves the field empty.
        cetShopName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.ll_common_back, R.id.btn_confirm})
    public void onClick(View view) {
        // The only other bound click is the confirm button, so no id check follows this branch.
        if (view.getId() == R.id.ll_common_back) {
            finish();
            return;
        }
        // Trimming turns a name of only spaces, such as "   ", into an empty string, which is
        // stopped below without a request.
        String name = cetShopName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastShort("请输入店铺名称");
            return;
        }
        // Both callbacks stop the dialog, so every path after the post hides it again.
        showProgressDialog(false);
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        HttpUtils.postHttpMessage(AppURL.user_ShopSave, map, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean json) {
                stopProgressDialog();
                if (json.getCode() == 0) {
                    // name is effectively final, so the callback can capture it. The caller reads
                    // the saved text from the "changed_name" extra.
                    setResult(100, new Intent().putExtra("changed_name", name));
                    finish();
                }
                // Runs for success and failure alike, so the server's message is shown even after
                // finish has been called.
                showToastShort(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }
}
