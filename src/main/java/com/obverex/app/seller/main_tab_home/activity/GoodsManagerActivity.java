/*
 * Shows a shop's goods categories as tabs in a left list and the goods of the selected category in
 * a paged, pull-to-refresh list on the right, where goods can be put on or taken off the shelf.
 * initView binds views, wires both adapters and the refresh listener, then calls getGoodsCategory,
 * whose success selects the first tab and loads page 1 of that category through
 * getGoodsByCategroy. The fields pager and mCurCategroy are shared by tab selection, refresh,
 * load-more and retry, so each goods request uses the page and category they last set. Shelf
 * changes, for one row or for every checked row, post to the same endpoint and on success patch
 * the affected items in memory and rebind their rows with the "shangxiajia" payload instead of
 * reloading the list.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.BaseWebActivity;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.main_tab_home.bean.ShopGoodsCategoryBean;
import com.obverex.app.seller.main_tab_home.bean.ShopGoodsListBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.CustomShapeImageView;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsManagerActivity extends BaseActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler_tab)
    RecyclerView recyclerTab;
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.btn_pi_shangjia)
    LinearLayout btnPiShangjia;
    @BindView(R.id.btn_pi_xiajia)
    LinearLayout btnPiXiajia;
    @BindView(R.id.btn_sl_submit)
    ShadowLayout btnSlSubmit;
    @BindView(R.id.btn_goods_center)
    LinearLayout btnGoodsCenter;

    @Override
    protected int initContentView() {
        // The layout returned here must contain every view id bound above and clicked in onClick.
        return R.layout.activity_goods_manager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the CHANGE_GOODS_CATEGROY message is handled and other messages are ignored; it reloads
     * the whole category list, whose success selects the first tab and restarts paging.
     */
    @Override
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals(ConstantsFiled.CHANGE_GOODS_CATEGROY, msg)) {
            wrap_llContainer.showLoading();
            getGoodsCategory();
        }
    }

    @Override
    protected void initView() {
        // Must run first, because every later step reads the bound views.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("商品管理");
        tvRightBtn.setText("商品分类");
        // The isRegistered guard keeps the activity from being registered on the bus twice if
        // initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The category stage and the goods stage each get their own loading, error and retry
        // state, so a failed goods page can be retried without reloading the categories.
        wrap_llContainer = LoadingLayout.wrap(llContainer);
        wrap_llContainer.showLoading();
        wrap_llContainer.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap_llContainer.showLoading();
                getGoodsCategory();
            }
        });
        // Retry reuses mCurCategroy and the current pager. Before any category has loaded,
        // mCurCategroy is still the empty string.
        wrap_goods = LoadingLayout.wrap(smartRefresh);
        wrap_goods.showLoading();
        wrap_goods.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap_goods.showLoading();
                getGoodsByCategroy(mCurCategroy);
            }
        });
        leftTabAdapter = new LeftTabAdapter(R.layout.widget_select_item_ho);
        recyclerTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerTab.setAdapter(leftTabAdapter);
        leftTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tab click only goes through setSelectItem, which requests goods only when the
                // clicked index differs from the current one.
                leftTabAdapter.setSelectItem(position);
            }
        });
        // The cast relies on the RecyclerView's default animator. Turning off change animations
        // stops the crossfade when setSelectItem rebinds the old and new tab rows.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerTab.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        recyclerGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dianPuGoodsListAdapter = new DianPuGoodsListAdapter(R.layout.widget_product_item_ho);
        // The view is inflated without a parent, and its image is hidden so an empty category
        // shows the view without that picture.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.dianpu_empty_view, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setVisibility(View.GONE);
        dianPuGoodsListAdapter.setEmptyView(emptyView);
        recyclerGoods.setAdapter(dianPuGoodsListAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pager is raised before the request, and getGoodsByCategroy appends any page
                // above 1. For example, after pages 1 and 2 have loaded, the next load-more asks
                // for page 3.
                pager++;
                getGoodsByCategroy(mCurCategroy);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page and turns load-more back on, because an empty page
                // earlier in this category may have switched it off.
                pager = 1;
                smartRefresh.setEnableLoadMore(true);
                getGoodsByCategroy(mCurCategroy);
            }
        });
        getGoodsCategory();

    }

    /**
     * pager is the 1-based page number sent as "page". mCurCategroy starts empty and is
     * overwritten by every getGoodsByCategroy call.
     */
    private LoadingLayout wrap_llContainer, wrap_goods;
    private LeftTabAdapter leftTabAdapter;
    private DianPuGoodsListAdapter dianPuGoodsListAdapter;
    private int pager = 1;
    private String mCurCategroy = "";


    /**
     * Binds one goods row: image, title, monthly sales, price, a selection checkbox used by the
     * batch shelf actions, and the per-row shelf buttons. The selection is kept in the item's
     * selected flag, not in the view, so it survives view recycling.
     */
    class DianPuGoodsListAdapter extends BaseQuickAdapter<ShopGoodsListBean.DataBean.GoodsBean, BaseViewHolder> {
        public DianPuGoodsListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsListBean.DataBean.GoodsBean item) {
            CustomShapeImageView iv_goods = helper.getView(R.id.goods_img);
            Glide.with(mContext).load(item.getImages()).into(iv_goods);
            helper.setText(R.id.tv_goods_name, item.getTitle());
            helper.setText(R.id.sale_quality, "月售" + item.getYuexiao());
            helper.setText(R.id.tv_price, item.getPrice());
            ShadowLayout layout_yixiajia = helper.getView(R.id.layout_yixiajia);
            ShadowLayout btn_shangjia = helper.getView(R.id.btn_shangjia);
            ShadowLayout btn_xiajia = helper.getView(R.id.btn_xiajia);
            CheckBox checkbox = helper.getView(R.id.checkbox);
            // The checkbox is set from the model on each bind. The click handler flips the model
            // first and then syncs the box to it.
            checkbox.setChecked(item.isSelected());
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelected(!item.isSelected());
                    checkbox.setChecked(item.isSelected());
                }
            });
            // Only the value "1" counts as on the shelf. Any other value, including null, shows
            // the off-shelf badge and the put-on button.
            if ("1".equals(item.getIs_shelves())) {// 商品已上架
                layout_yixiajia.setVisibility(View.GONE);
                btn_shangjia.setVisibility(View.GONE);
                btn_xiajia.setVisibility(View.VISIBLE);
            } else {
                layout_yixiajia.setVisibility(View.VISIBLE);
                btn_shangjia.setVisibility(View.VISIBLE);
                btn_xiajia.setVisibility(View.GONE);
            }
            // The listeners are set again on every bind so they capture this row's current item
            // and holder.
            btn_shangjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsShelves("1", item, helper);
                }
            });
            btn_xiajia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsShelves("0", item, helper);
                }
            });
        }

        /**
         * Partial bind used when notifyItemChanged passes the "shangxiajia" payload. It refreshes
         * only the shelf controls and the checkbox, so the image is not loaded again. Only the
         * first payload is checked.
         */
        @Override
        protected void convertPayloads(BaseViewHolder helper, ShopGoodsListBean.DataBean.GoodsBean item, List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            if (!payloads.isEmpty() && "shangxiajia".equals(payloads.get(0))) {
                ShadowLayout layout_yixiajia = helper.getView(R.id.layout_yixiajia);
                ShadowLayout btn_shangjia = helper.getView(R.id.btn_shangjia);
                ShadowLayout btn_xiajia = helper.getView(R.id.btn_xiajia);
                if ("1".equals(item.getIs_shelves())) {
                    layout_yixiajia.setVisibility(View.GONE);
                    btn_shangjia.setVisibility(View.GONE);
                    btn_xiajia.setVisibility(View.VISIBLE);
                } else {
                    layout_yixiajia.setVisibility(View.VISIBLE);
                    btn_shangjia.setVisibility(View.VISIBLE);
                    btn_xiajia.setVisibility(View.GONE);
                }
                CheckBox checkbox = helper.getView(R.id.checkbox);
                checkbox.setChecked(item.isSelected());
            }
        }

        /**
         * Single-row shelf change: "ids" carries just this item's id, and type is "1" to put it on
         * the shelf or "0" to take it off. On code 0 it updates the item, clears its selection and
         * rebinds the row at the holder's current layout position. The server message is toasted
         * for both success and failure codes, while a transport error only closes the progress
         * dialog.
         */
        private void goodsShelves(String type, ShopGoodsListBean.DataBean.GoodsBean item, BaseViewHolder helper) {
            Map<String, String> map = new HashMap<>();
            map.put("ids", item.getId());
            map.put("type", type);
            showProgressDialog(true);
            HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=shopgoods/GoodsShelves", map, Basebean.class, new RequestCallBack<Basebean>() {
                @Override
                public void requestSuccess(Basebean s) {
                    stopProgressDialog();
                    if (s.getCode() == 0) {
                        // The callers pass only "0" or "1", so any value other than "0" is stored
                        // as "1".
                        if ("0".equals(type)) {
                            item.setIs_shelves("0");
                        } else {
                            item.setIs_shelves("1");
                        }
                        item.setSelected(false);
                        notifyItemChanged(helper.getLayoutPosition(), "shangxiajia");
                    }
                    showToastShort(s.getMsg());
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        }
    }


    /**
     * Saves the id as the current category so refresh, load-more and retry reuse it. Page 1
     * replaces the adapter data, later pages append only non-null data, and a null or empty page
     * turns load-more off. For example, if page 3 returns an empty list, the rows stay as they
     * were and load-more stays off until the next refresh.
     */
    private void getGoodsByCategroy(String id) {
        mCurCategroy = id;
        Map<String, String> map = new HashMap<>();
        map.put("page", pager + "");
        map.put("shop_category_id", mCurCategroy);
        HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=shopgoods/ShopGoodsList", map, ShopGoodsListBean.class, new RequestCallBack<ShopGoodsListBean>() {
            @Override
            public void requestSuccess(ShopGoodsListBean s) {
                // Both indicators are finished every time because one method serves refresh,
                // load-more, tab switches and retry.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (s.getCode() == 0) {
                    // With code 0, the response's data object is read without a null check.
                    List<ShopGoodsListBean.DataBean.GoodsBean> data = s.getData().getData();
                    wrap_goods.showContent();
                    if (pager == 1) {
                        dianPuGoodsListAdapter.setNewData(data);
                    } else if (data != null) {
                        dianPuGoodsListAdapter.addData(data);
                    }
                    if (data == null || data.size() == 0) {
                        smartRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // A non-zero code covers the goods area with the error view; its retry runs
                    // the same category and page again.
                    wrap_goods.showError();
                    showToastShort(s.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap_goods.showError();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Tab selection is held as an index. selectItem starts at 0, so the first row is highlighted
     * before any click, and oldItem keeps the index that was selected before the last change.
     */
    class LeftTabAdapter extends BaseQuickAdapter<ShopGoodsCategoryBean.DataBean, BaseViewHolder> {
        public LeftTabAdapter(int layoutResId) {
            super(layoutResId);
        }

        private int selectItem = 0;
        private int oldItem = -1;

        /**
         * When the index changes, it resets to page 1, scrolls the goods list to the top and
         * requests the new category. Both rows are then rebound so convert restyles them. For
         * example, going from tab 2 to tab 5 fetches tab 5's goods and notifies rows 5 and 2.
         * Clicking tab 2 again fetches nothing and only rebinds it.
         */
        public void setSelectItem(int selectItem) {
            oldItem = this.selectItem;
            if (selectItem != oldItem) {
                pager = 1;
                recyclerGoods.scrollToPosition(0);
                getGoodsByCategroy(getData().get(selectItem).getId());
            }
            this.selectItem = selectItem;
            notifyItemChanged(selectItem);
            if (oldItem != -1) {
                notifyItemChanged(oldItem);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsCategoryBean.DataBean item) {
            // Highlighting is decided by comparing selectItem with this row's layout position,
            // which is why setSelectItem must notify both the new and the old row.
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            ImageView iv_rexiao_selector = helper.getView(R.id.iv_rexiao_selector);
            TextView tv_name = helper.getView(R.id.tv_name);
            helper.setText(R.id.tv_name, item.getName());
            int layoutPosition = helper.getLayoutPosition();
            if (selectItem == layoutPosition) {
                helper.setTextColor(R.id.tv_name, Color.parseColor("#FFFF444B"));
                iv_rexiao_selector.setSelected(true);
                ll_item.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                helper.setTextColor(R.id.tv_name, Color.parseColor("#FF333333"));
                iv_rexiao_selector.setSelected(false);
                ll_item.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
            // The selector image is hidden whatever the selection state, and names are always
            // bold.
            iv_rexiao_selector.setVisibility(View.GONE);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Hides the bottom divider on the last row only.
            helper.setGone(R.id.view_bottom, layoutPosition == getData().size() - 1);
        }
    }

    /**
     * Requests the categories for the current user's shop_id. With code 0 and a non-empty list, it
     * selects the first tab and loads its first page. With an empty or null list, the tabs are
     * cleared and no goods request is made, so the goods area keeps whatever state it had.
     */
    private void getGoodsCategory() {
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", UserManager.getUser().getShop_id());
        HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=shopgoods/Category", map, ShopGoodsCategoryBean.class, new RequestCallBack<ShopGoodsCategoryBean>() {
            @Override
            public void requestSuccess(ShopGoodsCategoryBean s) {
                if (s.getCode() == 0) {
                    wrap_llContainer.showContent();
                    List<ShopGoodsCategoryBean.DataBean> data = s.getData();
                    leftTabAdapter.setNewData(data);
                    if (data != null && data.size() > 0) {
                        // On the first load selectItem is already 0 and this call fetches nothing.
                        // The goods request for the first category is issued explicitly on the
                        // next line. After a category change event, if the previous selection was
                        // another index, this call also fetches, so the first category may be
                        // requested twice. Either way the list starts again at page 1.
                        pager = 1;
                        leftTabAdapter.setSelectItem(0);
                        getGoodsByCategroy(data.get(0).getId());
                    }
                } else {
                    // A non-zero code or a transport error covers the whole container with the
                    // error view, and its retry calls this method again.
                    wrap_llContainer.showError();
                    showToastShort(s.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap_llContainer.showError();
            }
        });
    }


    /**
     * Routes the bound clicks: back, the category screen, the batch shelf actions ("1" puts the
     * checked goods on the shelf, "0" takes them off) and a web page.
     */
    @OnClick({R.id.btn_goods_center,R.id.ll_common_back, R.id.tv_right_btn, R.id.btn_pi_shangjia, R.id.btn_pi_xiajia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_right_btn:
                // Category edits come back here only if a CHANGE_GOODS_CATEGROY message is posted
                // on the bus, which onEvent handles.
                openActivity(GoodsCategoryActivity.class);
                break;
            case R.id.btn_pi_shangjia:
                goodsShelves("1");
                break;
            case R.id.btn_pi_xiajia:
                goodsShelves("0");
                break;
            case R.id.btn_goods_center:
                // Opens the web page with the current user token appended as a query parameter.
                BaseWebActivity.forward(getContext(),
                        "https://shop.example/shop.php?s=user/ShopToken&token=" + UserManager.getToken()
                        ,"商家中心");
                break;
        }
    }

    /**
     * Batch shelf change for every checked row in the adapter. Checked ids are joined with commas;
     * for example, ids 12 and 15 give "12,15," and then "12,15". With nothing checked, it shows a
     * toast and returns without a request.
     */
    private void goodsShelves(String type) {
        List<ShopGoodsListBean.DataBean.GoodsBean> data = dianPuGoodsListAdapter.getData();
        String ids = "";
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                ids += data.get(i).getId() + ",";
            }
        }
        if (TextUtils.isEmpty(ids)) {
            showToastShort("请选择要操作的商品");
            return;
        }
        // Drops the trailing comma. This is only reached when at least one id was appended.
        ids = ids.substring(0, ids.length() - 1);
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        map.put("type", type);
        showProgressDialog(true);
        // Splits the ids before the request so the callback can match rows by id. It matches
        // against the adapter's data as it is when the response arrives.
        List<String> selectedIds = Arrays.asList(ids.split(","));
        HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=shopgoods/GoodsShelves", map, Basebean.class, new RequestCallBack<Basebean>() {
            @Override
            public void requestSuccess(Basebean s) {
                stopProgressDialog();
                if (s.getCode() == 0) {
                    List<ShopGoodsListBean.DataBean.GoodsBean> data = dianPuGoodsListAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (selectedIds.contains(data.get(i).getId())) {
                            if ("0".equals(type)) {
                                data.get(i).setIs_shelves("0");
                            } else {
                                data.get(i).setIs_shelves("1");
                            }
                            data.get(i).setSelected(false);
                            // Each matched row is rebound by its index with the payload, so only
                            // its shelf controls and checkbox change.
                            dianPuGoodsListAdapter.notifyItemChanged(i, "shangxiajia");
                        }
                    }
                }
                showToastShort(s.getMsg());
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
            }
        });
    }

    /**
     * Returns the activity itself, used for the layout managers, the inflater and the web page
     * launch.
     */
    private Context getContext() {
        return this;
    }

}
