/*
 * Runs the withdrawal screen in three steps. initView shows the bank card of the logged-in user,
 * initData loads the balance and withdrawal settings into tiXianData, and the withdraw click
 * checks the amount against those settings before posting it. On code 0 it broadcasts
 * TI_XIAN_SUCCESS over EventBus and closes.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.login.bean.LoginBean;
import com.obverex.app.seller.main_tab_home.bean.TiXianBean;
import com.obverex.app.seller.utils.AppURL;
import com.obverex.app.seller.utils.BigDecimalUtils;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现: shows the balance and the withdrawal settings (user/createinfo) and sends a withdrawal to
 * the saved bank card (user/create) once the amount passes the settings.
 */
public class TiXianActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yu_e)
    TextView tvYuE;
    @BindView(R.id.tv_min_money)
    TextView tvMinMoney;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Null until user/createinfo answers with code 0. The withdraw click does nothing while it is
     * null, including after a failed load.
     */
    private TiXianBean.DataBean tiXianData;

    @Override
    protected int initContentView() {
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("提现");
        // An empty account number shows the no-card text; otherwise the bank name and account are
        // joined with a space.
        LoginBean user = UserManager.getUser();
        tvBankCard.setText(TextUtils.isEmpty(user.getBank_accounts()) ? "未添加银行卡"
                : "提现到：" + user.getBank_name() + " " + user.getBank_accounts());
    }

    @Override
    protected void initData() {
        showProgressDialog(true);
        // Sends an empty parameter map. On a non-zero code only the server message is shown, and
        // tiXianData stays null.
        HttpUtils.postHttpMessage(AppURL.user_createinfo, new HashMap<>(), TiXianBean.class, new RequestCallBack<TiXianBean>() {
            @Override
            public void requestSuccess(TiXianBean json) {
                stopProgressDialog();
                if (json.getCode() == 0) {
                    tiXianData = json.getData();
                    tvYuE.setText(tiXianData.getNormal_money());
                    tvMinMoney.setText("最低提现金额：" + tiXianData.getCash_minimum_amount() + "元");
                } else {
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_common_back, R.id.btn_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_tixian:
                // the settings have not arrived yet
                if (tiXianData == null) {
                    return;
                }
                // Any value except "1", null included, means withdrawal is off. The literal goes
                // first so a null setting does not throw.
                if (!"1".equals(tiXianData.getIs_enable_cash())) {
                    showToastShort("暂未开放提现");
                    return;
                }
                String money = etMoney.getText().toString().trim();
                // The regex must match the whole string: digits with at most two decimals. "12.5"
                // passes, while "12.345", ".5" and "12." fail. The compare then rejects "0" and
                // "0.00".
                if (!money.matches("\\d+(\\.\\d{1,2})?") || BigDecimalUtils.compare(money, "0") <= 0) {
                    showToastShort("请输入正确的提现金额");
                    return;
                }
                // an empty minimum counts as 0 in compare
                if (BigDecimalUtils.compare(money, tiXianData.getCash_minimum_amount()) < 0) {
                    showToastShort("提现金额不能低于" + tiXianData.getCash_minimum_amount() + "元");
                    return;
                }
                // An amount above the balance fails: 100 against a normal_money of 80.00 is
                // refused, while exactly 80 passes.
                if (BigDecimalUtils.compare(money, tiXianData.getNormal_money()) > 0) {
                    showToastShort("可提现余额不足");
                    return;
                }
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                // Only the amount is sent; the card shown in initView is not part of the request.
                map.put("money", money);
                HttpUtils.postHttpMessage(AppURL.user_create, map, Basebean.class, new RequestCallBack<Basebean>() {
                    @Override
                    public void requestSuccess(Basebean json) {
                        stopProgressDialog();
                        if (json.getCode() == 0) {
                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.TI_XIAN_SUCCESS));
                            finish();
                        }
                        // Shown for both outcomes; on success the activity is already finishing.
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // A network error only hides the dialog, leaving the entered amount for a
                        // retry.
                        stopProgressDialog();
                    }
                });
                break;
        }
    }
}
