/*
 * Lets the shop reply to one review. initView reads the review from the intent and shows its
 * author and text. The submit click checks the reply and posts it with the review id. On code 0 it
 * broadcasts a list refresh over EventBus and closes.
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
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.main_tab_home.bean.GuKePingLunListBean;
import com.obverex.app.seller.utils.AppURL;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 回复评价: shows the review passed as "curPingJia" and sends the shop's reply
 * (shopgoods/ReplyComments); the review lists reload after a reply.
 */
public class ReplayPingJiaActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pingjia_info)
    TextView tvPingjiaInfo;
    @BindView(R.id.et_replay)
    EditText etReplay;
    /**
     * Set once in initView from the intent; onClick reads its id, so the screen needs the extra to
     * be present.
     */
    private GuKePingLunListBean.DataBean.PingLunBean curPingJia;

    @Override
    protected int initContentView() {
        return R.layout.activity_replay_ping_jia;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("回复评价");
        // Expects the caller to put a serializable PingLunBean under "curPingJia".
        curPingJia = (GuKePingLunListBean.DataBean.PingLunBean) getIntent().getSerializableExtra("curPingJia");
        tvPingjiaInfo.setText(curPingJia.getUser().getUser_name_view() + "：" + curPingJia.getContent());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_common_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_submit:
                // The text is trimmed first, so a reply of only spaces counts as empty and no
                // request is sent.
                String reply = etReplay.getText().toString().trim();
                if (TextUtils.isEmpty(reply)) {
                    showToastShort("请输入回复内容");
                    return;
                }
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                map.put("id", curPingJia.getId());
                map.put("reply", reply);
                // The request body has two keys: id from the review and reply from the text box.
                HttpUtils.postHttpMessage(AppURL.shopgoods_ReplyComments, map, Basebean.class, new RequestCallBack<Basebean>() {
                    @Override
                    public void requestSuccess(Basebean json) {
                        stopProgressDialog();
                        // Only code 0 refreshes the lists and closes the screen; any other code
                        // keeps it open for another try.
                        if (json.getCode() == 0) {
                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_PINGJIA_LIST));
                            finish();
                        }
                        // The server message is shown for success and failure alike.
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // A network error just hides the dialog without any message; the text
                        // stays so the user can resend.
                        stopProgressDialog();
                    }
                });
                break;
        }
    }
}
