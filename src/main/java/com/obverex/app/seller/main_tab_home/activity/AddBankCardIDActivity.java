/*
 * Lets the seller edit their payout details in five text fields: holder name, bank, card number,
 * and the zfb_name and zhifubao accounts. The fields start filled from the stored user. The
 * confirm click checks the agreement box and each field, then posts all five values in one
 * request. Only a response with code 0 writes the values back into the stored user, saves it,
 * refreshes UserManager and closes the screen; any other result leaves the form open.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.login.bean.LoginBean;
import com.obverex.app.seller.main_tab_home.bean.UserSaveBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.ClearEditText;
import com.lihang.ShadowLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加银行卡
 */
public class AddBankCardIDActivity extends BaseActivity {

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
    @BindView(R.id.cet_name)
    ClearEditText cetName;
    @BindView(R.id.cet_kaihuhang)
    ClearEditText cetKaihuhang;
    @BindView(R.id.cet_yinhang_num)
    ClearEditText cetYinhangNum;
    @BindView(R.id.cet_ali_name)
    ClearEditText cetAliName;
    @BindView(R.id.cet_ali_zhanghao)
    ClearEditText cetAliZhanghao;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_fuwuxieyi)
    TextView tvFuwuxieyi;
    @BindView(R.id.linearLayout10)
    LinearLayout linearLayout10;
    @BindView(R.id.btn_confirm)
    ShadowLayout btnConfirm;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_bank_card_id;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields and the @OnClick handler through
        // AddBankCardIDActivity_ViewBinding; every view field below is null until this runs, so it
        // must come first in initView.
        ButterKnife.bind(this);

        // Keeps the title bar clear of the status bar and switches the status-bar text to a dark
        // colour.
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setText("添加银行卡");

        // Prefills the form from the stored user so an existing card can be edited in place; these
        // are the same five properties the success branch writes back.
        LoginBean user = UserManager.getUser();
        cetName.setText(user.getBank_username());
        cetKaihuhang.setText(user.getBank_name());
        cetYinhangNum.setText(user.getBank_accounts());
        cetAliName.setText(user.getZfb_name());
        cetAliZhanghao.setText(user.getZhifubao());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_common_back, R.id.tv_title, R.id.tv_fuwuxieyi, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_confirm:
                // The agreement box is checked before any field, so an unticked box is reported
                // even when every field is blank.
                if (!cb.isChecked()) {
                    showToastShort("请先勾选协议");
                    return;
                }
                // Values are trimmed before checking, so a field holding only spaces counts as
                // empty and is rejected below.
                String trim_cetName = cetName.getText().toString().trim();
                String trim_cetKaihuhang = cetKaihuhang.getText().toString().trim();
                String trim_cetYinhangNum = cetYinhangNum.getText().toString().trim();
                String trim_cetAliName = cetAliName.getText().toString().trim();
                String trim_cetAliZhanghao = cetAliZhanghao.getText().toString().trim();
                // Fields are checked in form order and only the first empty one is reported; for
                // example, with the holder name filled and the bank blank, the bank prompt is
                // shown and no request is sent.
                if (TextUtils.isEmpty(trim_cetName)) {
                    showToastShort("请输入开户人姓名");
                    return;
                }
                if (TextUtils.isEmpty(trim_cetKaihuhang)) {
                    showToastShort("请输入开户银行");
                    return;
                }
                if (TextUtils.isEmpty(trim_cetYinhangNum)) {
                    showToastShort("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(trim_cetAliName)) {
                    showToastShort("请输入支付宝姓名");
                    return;
                }
                if (TextUtils.isEmpty(trim_cetAliZhanghao)) {
                    showToastShort("请输入支付宝账号");
                    return;
                }
                // The progress dialog opened here is closed in both callbacks, so every way out of
                // the request dismisses it.
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                // Keys pair with the stored user's properties: bank_name takes the bank field and
                // bank_username the holder name, the same pairing the setters use on success.
                map.put("bank_name", trim_cetKaihuhang);
                map.put("bank_username", trim_cetName);
                map.put("bank_accounts", trim_cetYinhangNum);
                map.put("zfb_name", trim_cetAliName);
                map.put("zhifubao", trim_cetAliZhanghao);
                HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=user/UserSave", map, UserSaveBean.class, new RequestCallBack<UserSaveBean>() {
                    @Override
                    public void requestSuccess(UserSaveBean json) {
                        stopProgressDialog();
                        // The server message is shown for every response, whether or not the save
                        // succeeded.
                        showToastShort(json.getMsg());
                        // Code 0 is the only result that updates local data; for any other code
                        // the dialog closes, the message shows and the form stays open with the
                        // typed values.
                        if (json.getCode() == 0) {
                            // Writes the trimmed values that were sent, not the current field
                            // contents, so the stored user matches the request even if the fields
                            // were edited while it ran.
                            LoginBean user = UserManager.getUser();
                            user.setBank_username(trim_cetName);
                            user.setBank_name(trim_cetKaihuhang);
                            user.setBank_accounts(trim_cetYinhangNum);
                            user.setZfb_name(trim_cetAliName);
                            user.setZhifubao(trim_cetAliZhanghao);
                            // Saves the user before UserManager.initData so the refresh reads the
                            // updated values; BankCardManageActivity picks them up on its next
                            // onResume.
                            user.save();
                            UserManager.initData();//更新数据

                            finish();
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // Only the dialog is closed here; no message is shown and the form keeps
                        // its input for a retry.
                        stopProgressDialog();
                    }
                });
                break;
        }
    }
}
