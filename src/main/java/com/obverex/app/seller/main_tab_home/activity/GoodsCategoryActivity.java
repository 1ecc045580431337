/*
 * Shows the current shop's goods categories in a vertical list inside a pull-to-refresh layout,
 * which is wrapped by a LoadingLayout that switches between loading, content and error views. One
 * request, getGoodsCategory, fetches the whole list. It runs on first load, on pull-to-refresh,
 * from the error view's retry button, and on the category-changed event that the editor posts
 * after a save or delete. Tapping a row opens the editor with that row's id, and the add button
 * opens it with an empty id.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.main_tab_home.bean.ShopGoodsCategoryBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsCategoryActivity extends BaseActivity {
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerGoods;
    @BindView(R.id.ll_add_category)
    LinearLayout llAddCategory;
    @BindView(R.id.btn_sl_submit)
    ShadowLayout btnSlSubmit;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in initData by wrapping smartRefresh; onEvent and the request callbacks call it, so
     * they rely on initData having run.
     */
    private LoadingLayout wrap_llContainer;
    private CategoryAdapter categoryAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_goods_category;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("商品分类");
        // The check keeps the same activity from being registered on the bus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops the bus from delivering events to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(MyEvent myEvent) {
        String msg = myEvent.getMsg();
        if (TextUtils.equals(ConstantsFiled.CHANGE_GOODS_CATEGROY, msg)) {
            wrap_llContainer.showLoading();
            getGoodsCategory();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Wrapping must come before the first showLoading, since every state change goes through
        // this wrapper.
        wrap_llContainer = LoadingLayout.wrap(smartRefresh);
        wrap_llContainer.showLoading();
        //错误布局，重新加载
        wrap_llContainer.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap_llContainer.showLoading();
                getGoodsCategory();
            }
        });

        categoryAdapter = new CategoryAdapter(R.layout.item_goods_category);
        recyclerGoods.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerGoods.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        ((DefaultItemAnimator) recyclerGoods.getItemAnimator()).setSupportsChangeAnimations(false);
        // Opens the editor for the tapped row; position indexes the adapter's current data list,
        // which the last successful fetch set.
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EditGoodsCategroyActivity.forward(GoodsCategoryActivity.this, categoryAdapter.getData().get(position).getId());
            }
        });
        // First load; the loading view is already showing from the showLoading call above.
        getGoodsCategory();


        // Load-more is turned off because one request returns the whole list, which is why
        // onLoadMore does nothing.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGoodsCategory();
            }

        });
    }

    private void getGoodsCategory() {
        Map<String, String> map = new HashMap<>();
        // Only the shop id is sent, with no paging parameters, so the response holds every
        // category of the shop.
        map.put("shop_id", UserManager.getUser().getShop_id());

        HttpUtils.postHttpMessage("https://api.store.example/shop.php/?s=shopgoods/Category", map, ShopGoodsCategoryBean.class, new RequestCallBack<ShopGoodsCategoryBean>() {
            @Override
            public void requestSuccess(ShopGoodsCategoryBean json) {
                // Both indicators are stopped whichever one started the request, including when
                // the fetch did not come from a pull.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (json.getCode() == 0) {
                    wrap_llContainer.showContent();
                    List<ShopGoodsCategoryBean.DataBean> list = json.getData();
                    // setNewData replaces the adapter's entire list, so rows deleted on the server
                    // disappear after a reload.
                    categoryAdapter.setNewData(list);
                } else {
                    // A non-zero code shows the error view, which has the retry button, and also
                    // toasts the server message.
                    wrap_llContainer.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A network failure shows the error view without a toast.
                wrap_llContainer.showError();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.ll_add_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_add_category:
                // The empty id makes the editor start in add mode, with its delete button hidden.
                EditGoodsCategroyActivity.forward(GoodsCategoryActivity.this, "");
                break;
        }
    }

    /**
     * An inner, non-static adapter that binds each category row to the item_goods_category layout.
     */
    class CategoryAdapter extends BaseQuickAdapter<ShopGoodsCategoryBean.DataBean, BaseViewHolder> {

        public CategoryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsCategoryBean.DataBean item) {
            helper.setText(R.id.textView17, "分类名称：" + item.getName());
            helper.setText(R.id.textView20, "分类描述：" + item.getName_alias());
            // The same "1" encoding as the editor decides whether the row reads as enabled; null
            // or any other value shows as not enabled.
            helper.setText(R.id.tv_enable, "是否可用：" + ("1".equals(item.getIs_enable()) ? "是" : "否"));
        }
    }
}
