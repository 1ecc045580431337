package com.obverex.app.seller.main_tab_weiwancheng.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseBottomDialogFragment;
import com.obverex.app.seller.main_tab_weiwancheng.bean.GoodsQingDanBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.CustomShapeImageView;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom dialog listing an order's goods (shoporder/Detail). setId takes the order id and must be
 * called before it is shown.
 */
public class GoodsQingDanDialog extends BaseBottomDialogFragment {
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private String id;
    private LoadingLayout wrap;
    private GoodsAdapter goodsAdapter;

    @Override
    public void onStart() {
        super.onStart();
        // Full width, and three fifths of mWidthAndHeight[1] in height. Multiplying before
        // dividing keeps more of the integer result: 1999 * 3 / 5 is 1199, but 1999 / 5 * 3 would
        // be 1197.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 3 / 5);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_goods_qingdan;
    }

    @Override
    protected void initData() {
        // The loading view covers llContainer until getData answers.
        wrap = LoadingLayout.wrap(llContainer);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown again before refetching, so the error view does not stay up
                // while the retry runs.
                wrap.showLoading();
                getData();
            }
        });
        // This row layout has a checkbox, and convert hides it because this list only displays
        // goods.
        goodsAdapter = new GoodsAdapter(R.layout.item_orde_goods_with_choose);
        recyclerGoods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerGoods.setAdapter(goodsAdapter);
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // The id comes from setId and is sent as it stands, so setId must run before initData.
        params.put("id", id);
        HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=shoporder/Detail", params, GoodsQingDanBean.class, new RequestCallBack<GoodsQingDanBean>() {
            @Override
            public void requestSuccess(GoodsQingDanBean json) {
                // Any code other than 0 shows the error view, and the retry listener can then
                // refetch.
                if (json.getCode() == 0) {
                    wrap.showContent();
                    tvOrderNo.setText("订单号：" + json.getData().getOrder_no());
                    // This counts lines in order_goods, not the buy_number of each line. Two lines
                    // of x3 and x1 read "共2件".
                    tvGoodsNum.setText("商品（共" + json.getData().getOrder_goods().size() + "件）");
                    tvTotalPrice.setText("合计：¥" + json.getData().getTotal_price());
                    goodsAdapter.setNewData(json.getData().getOrder_goods());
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

    @OnClick(R.id.iv_exit)
    public void onClick(View view) {
        dismiss();
    }

    public void setId(String id) {
        this.id = id;
    }

    class GoodsAdapter extends BaseQuickAdapter<GoodsQingDanBean.DataBean.OrderGoodsBean, BaseViewHolder> {
        GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsQingDanBean.DataBean.OrderGoodsBean item) {
            CustomShapeImageView civGoodsImage = helper.getView(R.id.civ_goods_image);
            Glide.with(mContext).load(item.getImages()).into(civGoodsImage);
            // With false, setGone sets the view to GONE.
            helper.setGone(R.id.checkbox_child, false);
            helper.setText(R.id.tv_goods_title, item.getTitle());
            helper.setText(R.id.tv_goods_spec, item.getSpec_text());
            helper.setText(R.id.tv_goods_num, "x" + item.getBuy_number());
            helper.setText(R.id.tv_goods_price, item.getPrice());
        }
    }
}
