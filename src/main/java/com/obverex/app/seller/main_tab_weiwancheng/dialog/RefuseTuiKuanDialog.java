package com.obverex.app.seller.main_tab_weiwancheng.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseBottomDialogFragment;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom dialog refusing a refund: one of the reasons from Shoporder/RefuseReason must be chosen,
 * a remark may be added, then Shoporder/Refuse. setId takes the after-sale record's id.
 */
public class RefuseTuiKuanDialog extends BaseBottomDialogFragment {
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.et_yuanyin)
    EditText etYuanyin;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private String id;
    private LoadingLayout wrap;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_refuse_tuikuan;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The height wraps its content, so the dialog grows with the number of reason buttons.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initData() {
        wrap = LoadingLayout.wrap(llContainer);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getReasons();
            }
        });
        getReasons();
    }

    private void getReasons() {
        HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=shoporder/RefuseReason", new HashMap<>(), ReasonBean.class, new RequestCallBack<ReasonBean>() {
            @Override
            public void requestSuccess(ReasonBean json) {
                // A reply that comes after the dialog has closed has nothing to fill.
                if (!isAdded()) return;
                if (json.getCode() == 0) {
                    wrap.showContent();
                    // Old buttons are cleared so that a retry rebuilds the list instead of
                    // appending duplicates.
                    radioGroup.removeAllViews();
                    for (ReasonBean.DataBean reason : json.getData()) {
                        RadioButton button = new RadioButton(getContext());
                        // Each button gets its own id. getCheckedRadioButtonId returns that id,
                        // and findViewById uses it to look the button up.
                        button.setId(View.generateViewId());
                        button.setText(reason.getName());
                        radioGroup.addView(button);
                    }
                } else {
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
            }
        });
    }

    @OnClick({R.id.iv_exit, R.id.btn_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_exit) {
            dismiss();
            return;
        }
        // This is NO_ID when nothing is checked, and also when RefuseReason returned no reasons.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == View.NO_ID) {
            ToastUtils.show("请选择拒绝原因");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The reason sent is the checked button's text, which is a name from RefuseReason.
        params.put("reason", ((RadioButton) radioGroup.findViewById(checkedId)).getText().toString());
        // The remark is trimmed and may be empty. It is not checked.
        params.put("msg", etYuanyin.getText().toString().trim());
        // The form stays covered while the refusal is sent.
        wrap.showLoading();
        HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=Shoporder/Refuse", params, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean json) {
                // The form comes back whatever the code is. The message is toasted in both cases.
                // Only code 0 refreshes both order lists and closes the dialog.
                wrap.showContent();
                if (json.getCode() == 0) {
                    EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH));
                    EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_HISTORY));
                    dismiss();
                }
                ToastUtils.show(json.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A failed request shows the form again without a toast, so the seller can press
                // again.
                wrap.showContent();
            }
        });
    }

    public void setId(String id) {
        this.id = id;
    }

    /** shoporder/RefuseReason's answer: the reasons a seller may give. */
    public static class ReasonBean {
        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
