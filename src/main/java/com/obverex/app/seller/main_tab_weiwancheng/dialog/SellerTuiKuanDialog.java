/*
 * Bottom dialog that loads one order's goods by id, lets the user tick goods one by one or all at
 * once, and posts the ticked detail ids with the typed text to an after-sale endpoint. Ticks are
 * stored on the goods beans held by the adapter. A row tick flips its bean, then runs the listener
 * that syncs the select-all box, then calls calculate(), which recounts selectedGoodsNum. The
 * submit branch of onClick will not post while that count is zero. Call setId, and setType if
 * needed, before initData runs, because getData and the submit read those fields.
 */
package com.obverex.app.seller.main_tab_weiwancheng.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseBottomDialogFragment;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.main_tab_weiwancheng.bean.GoodsQingDanBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.LogUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.CustomShapeImageView;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerTuiKuanDialog extends BaseBottomDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.btn_reeive_location)
    ImageView btnReeiveLocation;
    @BindView(R.id.btn_receive_callphone)
    ImageView btnReceiveCallphone;
    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;
    @BindView(R.id.et_yuanyin)
    EditText etYuanyin;
    @BindView(R.id.btn_tuikuan)
    ShadowLayout btnTuikuan;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    /**
     * Sent as "id" when loading and as "order_id" when submitting; it stays null if setId was
     * never called.
     */
    private String id;
    /**
     * Compared with "lishi" after a successful submit, to decide whether a history refresh event
     * is also posted.
     */
    private String type;
    /**
     * Overlay placed around llContainer; it also shows loading while a submit is in flight.
     */
    private LoadingLayout wrap;

    private OrderDetailGoodsAdapter orderDetailGoodsAdapter;

    /**
     * mWidthAndHeight[1] is used as the height base: 2000 gives 2000 * 4 / 5 = 1600, and integer
     * division rounds down, so 1999 gives 1599.
     */
    @Override
    public void onStart() {
        super.onStart();
        //宽度铺满，高度为屏幕的4/5
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 4 / 5);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_seller_tuikuan;
    }

    @Override
    protected void initData() {
        // The overlay is set up before any request so that showLoading, showError and the retry
        // button have a target; retry reloads through getData.
        wrap = LoadingLayout.wrap(llContainer);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getData();
            }
        });

        orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(R.layout.item_orde_goods_with_choose);
        recyclerGoods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerGoods.setAdapter(orderDetailGoodsAdapter);
        // Runs after each row tick and checks the select-all box only when every bean is ticked: 3
        // of 3 ticked checks it, 2 of 3 clears it, and an empty list gives 0 == 0 and checks it.
        orderDetailGoodsAdapter.setListener(new OnChildCheckChangeListener() {
            @Override
            public void onCalculateChanged() {
                List<GoodsQingDanBean.DataBean.OrderGoodsBean> data = orderDetailGoodsAdapter.getData();
                int checkedCount = 0;
                for (int i = 0; i < data.size(); i++) {
                    boolean isChecked = data.get(i).isIs_checked();
                    if (isChecked) {
                        checkedCount += 1;
                    }
                }
                if (checkedCount == data.size()) {
                    checkboxAll.setChecked(true);
                } else {
                    checkboxAll.setChecked(false);
                }
            }
        });
        // A CheckBox has already toggled itself when its click listener runs, so its new state is
        // copied to every bean, the rows are redrawn, and calculate() refreshes the count that
        // submit checks.
        checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checkAll = checkboxAll.isChecked();
                checkboxAll.setChecked(checkAll);
                List<GoodsQingDanBean.DataBean.OrderGoodsBean> data = orderDetailGoodsAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIs_checked(checkAll);
                }
                orderDetailGoodsAdapter.notifyDataSetChanged();
                calculate();
            }
        });
        getData();

    }

    /**
     * Posts the order id. On code 0 it shows content, writes the goods count into tvGoodsNum and
     * hands the list to the adapter; any other code or a transport error puts the overlay into its
     * error state with retry.
     */
    private void getData() {
        String url = "https://shop.example/shop.php/?s=shoporder/Detail";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        HttpUtils.postHttpMessage(url, params, GoodsQingDanBean.class, new RequestCallBack<GoodsQingDanBean>() {
            @Override
            public void requestSuccess(GoodsQingDanBean json) {
                if (json.getCode() == 0) {
                    wrap.showContent();
                    tvGoodsNum.setText("商品（共" + json.getData().getOrder_goods().size() + "件）");
                    List<GoodsQingDanBean.DataBean.OrderGoodsBean> order_goods = json.getData().getOrder_goods();
                    // setNewData makes this list the adapter's data, so ticks set later on these
                    // beans are what calculate and submit read.
                    orderDetailGoodsAdapter.setNewData(order_goods);
                }else {
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
            }
        });
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Shared handler for the bound ids; location, call-phone and title clicks reach it but match
     * no branch.
     */
    @OnClick({R.id.iv_exit, R.id.btn_tuikuan, R.id.btn_reeive_location, R.id.btn_receive_callphone, R.id.tv_title})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_exit) {
            dismiss();
        } else if (id == R.id.btn_tuikuan) {
            //提交给后台
            String yuanyin = etYuanyin.getText().toString().trim();

            // selectedGoodsNum changes only in calculate(), so this check sees the count from the
            // last row tick or select-all click.
            if (selectedGoodsNum == 0) {
                ToastUtils.show("请选择要退款的商品");
                return;
            }

            List<GoodsQingDanBean.DataBean.OrderGoodsBean> data = orderDetailGoodsAdapter.getData();
            String goodsId = "";
            // Builds a comma-ended id list from the ticked beans: ids 11 and 15 ticked give
            // "11,15,".
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isIs_checked()) {
                    goodsId += data.get(i).getId() + ",";
                }
            }

            // The zero check above ensures at least one id, so goodsId is not empty here and
            // cutting the last character removes only the trailing comma: "11,15," becomes
            // "11,15".
            goodsId = goodsId.substring(0, goodsId.length() - 1);
            LogUtils.i("退货的goodsid", goodsId);
            wrap.showLoading();

            String postUrl = "https://shop.example/shop.php/?s=Shoporder/ActiveAftersale";
            Map<String, String> params = new HashMap<>();
            params.put("order_id", this.id);
            params.put("msg", yuanyin);
            params.put("order_detail_ids", goodsId);

            // On code 0 it posts the refresh and badge events, adds a history refresh when type is
            // "lishi", and dismisses; the server message is toasted whatever the code. A transport
            // error only restores the content and keeps the selection for another try.
            HttpUtils.postHttpMessage(postUrl, params, Basebean.class, new RequestCallBack<Basebean>() {
                @Override
                public void requestSuccess(Basebean json) {
                    wrap.showContent();
                    if (json.getCode()==0){
                        EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH));
                        //更新角标
                        EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH_BADGE));
                        if ("lishi".equals(type)){
                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_HISTORY));
                        }
                        dismiss();
                    }
                    ToastUtils.show(json.getMsg());
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    wrap.showContent();
                }
            });

        }
    }

    /**
     * Count of ticked goods, rewritten by calculate() and read only by the submit branch.
     */
    private int selectedGoodsNum;

    /**
     * Recounts from the beans each time rather than adding or subtracting one, so it stays right
     * after select-all sets every bean at once.
     */
    private void calculate() {
        List<GoodsQingDanBean.DataBean.OrderGoodsBean> data = orderDetailGoodsAdapter.getData();
        //选择的商品数量
        selectedGoodsNum = 0;
        for (int i = 0; i < data.size(); i++) {
            boolean isChecked = data.get(i).isIs_checked();
            if (isChecked) {
                selectedGoodsNum += 1;
            }
        }
    }

    /**
     * Renders one order line with image, title, spec, quantity and price, plus a checkbox whose
     * state is stored on the bean.
     */
    class OrderDetailGoodsAdapter extends BaseQuickAdapter<GoodsQingDanBean.DataBean.OrderGoodsBean, BaseViewHolder> {
        public OrderDetailGoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        OnChildCheckChangeListener mOnChildCheckChangeListener;

        @Override
        protected void convert(BaseViewHolder helper, GoodsQingDanBean.DataBean.OrderGoodsBean item) {
            CustomShapeImageView civGoodsImage = helper.getView(R.id.civ_goods_image);
            Glide.with(mContext).load(item.getImages()).into(civGoodsImage);

            helper.setText(R.id.tv_goods_title, item.getTitle());
            helper.setText(R.id.tv_goods_spec, item.getSpec_text());
            helper.setText(R.id.tv_goods_num, "x" + item.getBuy_number());
            helper.setText(R.id.tv_goods_price, item.getPrice());

            CheckBox checkBox = helper.getView(R.id.checkbox_child);
            // The checked state is set from the bean on every bind, so a reused row shows its own
            // item's tick, not the previous item's.
            checkBox.setChecked(item.isIs_checked());
            // Each bind replaces the click listener, so the closure always flips the bean that is
            // currently shown.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = item.isIs_checked();
                    item.setIs_checked(!isChecked);

                    // The listener must be set before the first tick; initData sets it right after
                    // creating the adapter.
                    mOnChildCheckChangeListener.onCalculateChanged();

                    SellerTuiKuanDialog.this.calculate();
                }
            });

        }


        public void setListener(OnChildCheckChangeListener onChildCheckChangeListener) {
            mOnChildCheckChangeListener = onChildCheckChangeListener;

        }
    }


    /**
     * Callback from the adapter to the dialog after a single row tick changes.
     */
    public interface OnChildCheckChangeListener {
        void onCalculateChanged();
    }

    public void setType(String type) {
        this.type = type;
    }
}
