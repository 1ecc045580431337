/*
 * Bottom dialog that loads one record by id from an audit-detail endpoint and shows it read-only.
 * initData wraps the scroll container in a loading overlay, sets StepAdapter on the recycler, and
 * calls getData. A code 0 reply fills the text views from the first data entry and passes its desc
 * list to StepAdapter, which draws each entry as a step and marks the last one. setId must be
 * called before initData runs, since getData posts that id.
 */
package com.obverex.app.seller.main_tab_weiwancheng.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseBottomDialogFragment;
import com.obverex.app.seller.main_tab_weiwancheng.bean.TuiKuanDetailBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.lihang.ShadowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnFinishOrderWaitShenHeDialog extends BaseBottomDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    private StepAdapter stepAdapter;
    private LoadingLayout wrap;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;

    /**
     * Sent as "id" to the endpoint; it stays null if setId was never called.
     */
    private String id;
    /**
     * Window height uses the same four-fifths rule: mWidthAndHeight[1] of 1999 gives 1999 * 4 / 5
     * = 1599 after integer division.
     */
    @Override
    public void onStart() {
        super.onStart();
        //宽度铺满，高度为屏幕的4/5
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 4 / 5);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_unfinish_order_wait_shenhe_dialog;
    }

    @Override
    protected void initData() {
        // Retry from the error state shows loading again and repeats the request.
        wrap = LoadingLayout.wrap(scrollContainer);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getData();
            }
        });

        stepAdapter = new StepAdapter(R.layout.item_tuikuan_step);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recycler.setAdapter(stepAdapter);
        getData();
    }

    /**
     * Only code 0 fills the views; any other code or a transport error puts the overlay into its
     * error state.
     */
    private void getData() {
        String url = "https://shop.example/shop.php/?s=Shoporder/AuditDetail";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtils.postHttpMessage(url,params, TuiKuanDetailBean.class, new RequestCallBack<TuiKuanDetailBean>() {
            @Override
            public void requestSuccess(TuiKuanDetailBean json) {
                if (json.getCode()==0){
                    wrap.showContent();
                    // Only the first entry of the data list is shown, and tvPrice and tvPrice1
                    // both get its price.
                    TuiKuanDetailBean.DataBean data = json.getData().get(0);
                    tvOrderNo.setText(data.getOrder_no());
                    tvPrice.setText(data.getPrice());
                    tvPrice1.setText(data.getPrice());
                    tvReason.setText(data.getReason());
                    tvMsg.setText(data.getMsg());
                    tvUsername.setText(data.getUser().getUsername());

                    // Item titles are joined with commas: titles A, B and C give "A,B,C", and a
                    // single item gives its title with no comma.
                    List<TuiKuanDetailBean.DataBean.OrderDataBean.ItemsBean> items = data.getOrder_data().getItems();
                    String goodsTitle=items.get(0).getTitle();
                    for (int i=1;i<items.size();i++){
                        goodsTitle+=","+items.get(i).getTitle();
                    }
                    tvGoodsTitle.setText(goodsTitle);

                    List<TuiKuanDetailBean.DataBean.DescBean> desc = data.getDesc();
                    // setNewData replaces the step list, so a retry shows the new steps instead of
                    // adding them to the old ones.
                    stepAdapter.setNewData(desc);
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


    /**
     * Only iv_exit dismisses; a tv_title click reaches here and matches no branch.
     */
    @OnClick({R.id.iv_exit, R.id.tv_title})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_exit) {
            dismiss();
        }
    }
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Draws one step per desc entry, with its title, time and description.
     */
    public class StepAdapter extends BaseQuickAdapter<TuiKuanDetailBean.DataBean.DescBean,BaseViewHolder>{

        public StepAdapter(int layoutResId) {
            super(layoutResId);


        }

        @Override
        protected void convert(BaseViewHolder helper, TuiKuanDetailBean.DataBean.DescBean item) {
            ImageView ivDuihao = helper.getView(R.id.iv_duihao);
            ShadowLayout layoutYuandian = helper.getView(R.id.layout_yuandian);
            View viewHeng = helper.getView(R.id.view5);

            // The position picks the marker: with 3 steps, position 2 shows the check icon and
            // hides the dot, while positions 0 and 1 show the dot and connector. Both branches set
            // all three views because rows are reused, and the last connector is INVISIBLE rather
            // than GONE, so it keeps its space.
            int layoutPosition = helper.getLayoutPosition();

            if (layoutPosition==getData().size()-1){
                ivDuihao.setVisibility(View.VISIBLE);
                layoutYuandian.setVisibility(View.GONE);
                viewHeng.setVisibility(View.INVISIBLE);
            }else {
                ivDuihao.setVisibility(View.GONE);
                layoutYuandian.setVisibility(View.VISIBLE);
                viewHeng.setVisibility(View.VISIBLE);
            }




            helper.setText(R.id.textView4,item.getTitle());
            helper.setText(R.id.textView5,item.getTime());
            helper.setText(R.id.textView9,item.getDesc());
        }
    }


}
