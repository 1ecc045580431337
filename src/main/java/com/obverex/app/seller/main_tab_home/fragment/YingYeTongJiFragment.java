/*
 * Shows four sales figures (total price, unit price, order count and after-sale count) for the
 * period passed as the first fragment argument, fetched by posting a form to a shop endpoint.
 * setInitView inflates and binds the layout, registers with EventBus, wraps the refresh layout in
 * a LoadingLayout and fires the first request. Pull to refresh, load more, the retry button and
 * picking a date range all call getDataFromNet again. Only when the period is "1" is the date
 * picker shown and the chosen start and end dates sent along. A response code of 0 fills the text
 * views, and anything else shows the error state.
 */
package com.obverex.app.seller.main_tab_home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseFragment;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.dialog.BottomChooseStartEndDateDialog;
import com.obverex.app.seller.main_tab_home.bean.JingYingTongJiBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class YingYeTongJiFragment extends BaseFragment {

    @BindView(R.id.tv_aftersale_count)
    TextView tvAftersaleCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.btn_rili)
    LinearLayout btnRili;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Wraps the refresh layout and switches it between the loading, content and error views, and
     * its error view offers the retry button.
     */
    private LoadingLayout wrap;
    /**
     * This key must match the one read in onCreate, and it carries the period code that is sent to
     * the server as day.
     */
    private static final String ARG_PERIOD = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * It must be non-null, since setInitView and getDataFromNet call equals on it directly, so the
     * fragment needs arguments from newInstance.
     */
    private String period;
    private String mParam2;

    /**
     * Values go into the arguments bundle, so Android restores them when it recreates the
     * fragment, and onCreate reads them back.
     */
    public static YingYeTongJiFragment newInstance(String param1, String param2) {
        YingYeTongJiFragment fragment = new YingYeTongJiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PERIOD, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            period = getArguments().getString(ARG_PERIOD);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in setInitView, so the fragment stops receiving events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View setInitView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_yingye_tongji, null);

        ButterKnife.bind(this, inflate);
        // The guard matters because this EventBus throws if the same subscriber registers twice,
        // which would happen if the view were built again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        wrap = LoadingLayout.wrap(refreshLayout);
        // The loading view stays up until the first response calls showContent or showError.
        wrap.showLoading();

        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more refetches the same figures, with no paging, so it serves as a second
                // way to refresh.
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load more is turned back on with each refresh, so it can be used again after a
                // pull.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });

        // Only period "1" lets the user choose dates, and every other period hides the picker and
        // sends no range.
        if (period.equals("1")) {
            btnRili.setVisibility(View.VISIBLE);
        } else {
            btnRili.setVisibility(View.GONE);
        }

        // The date parts are joined without zero padding, so month 3 and day 5 give "-3-5", not
        // "-03-05".
        start_time = DateEntity.today().getYear() + "-" + (DateEntity.today().getMonth()) + "-" + (DateEntity.today().getDay());
        // The initial range is a single day, today to today.
        end_time = start_time;
        tvRiqi.setText(start_time + " 至 " + end_time);
        getDataFromNet();
        return inflate;
    }


    /**
     * These are overwritten by the date picker and read by getDataFromNet only when the period is
     * "1".
     */
    String start_time = "";
    String end_time = "";

    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        // The period code is always sent, and the range is added only for period "1".
        map.put("day", period);
        if (period.equals("1")) {
            map.put("start_time", start_time);
            map.put("end_time", end_time);
        }
        HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=shoporder/BussOrder", map, JingYingTongJiBean.class, new RequestCallBack<JingYingTongJiBean>() {
            @Override
            public void requestSuccess(JingYingTongJiBean json) {
                // Both spinners are finished because the request may have started from either a
                // pull to refresh or a load more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a response code of 0 counts as success, and any other code shows the error
                // view plus the server's message.
                if (json.getCode() == 0) {
                    wrap.showContent();
                    JingYingTongJiBean.DataBean data = json.getData();
                    // The figures sit one level deeper inside data and are set as the strings the
                    // server returned.
                    tvSumPrice.setText(data.getData().getSum_price());
                    tvUnitPrice.setText(data.getData().getUnit_price());
                    tvCount.setText(data.getData().getCount());
                    tvAftersaleCount.setText(data.getData().getAftersale_count());
                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A network failure shows only the error view with retry and no toast, unlike a
                // rejected response.
                wrap.showError();
            }
        });
    }

    /**
     * This EventBus delivers MyEvent objects to this method by its onEvent name.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals(ConstantsFiled.ORDER_REFRESH_ALL_HISTORY, msg)) {
        }
    }

    @OnClick({R.id.btn_rili,R.id.tv_riqi})
    public void onClick(View v) {
        // Both the calendar button and the date text open the same range dialog.
        switch (v.getId()) {
            case R.id.btn_rili:
            case R.id.tv_riqi:
                BottomChooseStartEndDateDialog fragment = new BottomChooseStartEndDateDialog();
                fragment.setOnSureClickedListener(new BottomChooseStartEndDateDialog.OnSureClickedListener() {
                    @Override
                    public void sureClicked(String startDate, String endDate) {
                        start_time = startDate;
                        end_time = endDate;
                        tvRiqi.setText(start_time + " 至 " + end_time);
                        getDataFromNet();
                    }
                });
                // Showing the dialog through the child fragment manager ties it to this fragment
                // rather than to the activity.
                fragment.show(getChildFragmentManager(), "10");
                break;
        }
    }

}
