/*
 * Lists the wallet log page by page, with every load going through getDataFromNet: initData loads
 * page 1, pull-to-refresh resets pager to 1 and reloads, and load-more increments pager and
 * fetches the next page. The callback replaces the adapter data for page 1, appends it for later
 * pages, and turns load-more off when a page comes back empty. The LoadingLayout around the
 * refresh layout shows loading until the first reply, then the list on code 0, and otherwise an
 * error view with a retry action.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.main_tab_home.bean.ZhangHuMingXiBean;
import com.obverex.app.seller.utils.AppURL;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 余额明细: every wallet log entry, newest first, page by page (user/WalletLogList without dates).
 */
public class YuEMingXiActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingLayout wrap;
    private BaseQuickAdapter<ZhangHuMingXiBean.DataBean.DataListBean, BaseViewHolder> adapter;
    /**
     * Page number sent with the next request, starting at 1. The listeners change it before
     * calling getDataFromNet, which reads it both when building the request and when deciding
     * whether to replace or append.
     */
    int pager = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_yu_e_ming_xi;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("余额明细");
        wrap = LoadingLayout.wrap(refreshLayout);
        wrap.showLoading();
        // Retry sends the request again with the current pager value.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        // Each row puts the entry time in tv_total_num, the amount in tv_jin_e and the message in
        // tv_time, all as the server's strings.
        adapter = new BaseQuickAdapter<ZhangHuMingXiBean.DataBean.DataListBean, BaseViewHolder>(R.layout.item_caiwu_manage_dan) {
            @Override
            protected void convert(BaseViewHolder helper, ZhangHuMingXiBean.DataBean.DataListBean item) {
                helper.setText(R.id.tv_total_num, item.getAdd_time_time());
                helper.setText(R.id.tv_jin_e, item.getOperation_money());
                helper.setText(R.id.tv_time, item.getMsg());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Re-enabled here because an earlier empty page may have switched load-more off.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("page", pager + "");
        HttpUtils.postHttpMessage(AppURL.user_WalletLogList, params, ZhangHuMingXiBean.class, new RequestCallBack<ZhangHuMingXiBean>() {
            @Override
            public void requestSuccess(ZhangHuMingXiBean json) {
                // Both are finished because the same callback serves the first load, a refresh and
                // a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (json.getCode() == 0) {
                    wrap.showContent();
                    List<ZhangHuMingXiBean.DataBean.DataListBean> list = json.getData().getData_list();
                    // Page 1 replaces the rows so a refresh drops stale entries, while later pages
                    // append: 20 rows followed by 20 more give 40.
                    if (pager == 1) {
                        adapter.setNewData(list);
                    } else if (list != null) {
                        adapter.addData(list);
                    }
                    // An empty or missing page ends paging: if page 3 returns no rows, load-more
                    // stays off until a refresh turns it back on.
                    if (list == null || list.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // Any non-zero code switches to the error state, on later pages as well as the
                    // first.
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                wrap.showError();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        finish();
    }
}
