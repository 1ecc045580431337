/*
 * Shows a paged list of history orders filtered by the status string passed to newInstance, and
 * lets the seller act on an order from the buttons in its row. setInitView wires up the list,
 * pull-to-refresh and load-more, then fetches page 1. getDataFromNet posts the status and page
 * number to the history endpoint, and either replaces or appends the adapter's data depending on
 * pager. Actions that change an order post ORDER_REFRESH_ALL_HISTORY on the default EventBus.
 * onEvent in every registered instance answers by reloading from page 1, so sibling tabs refresh
 * together. An instance registers while building its view and unregisters in onDestroy.
 */
package com.obverex.app.seller.main_tab_history.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.MyApplication;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseFragment;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.dialog.MyDialogUtils;
import com.obverex.app.seller.item_decoration.VertivalTopBottomItemDecoration;
import com.obverex.app.seller.main_tab_weiwancheng.activity.RiderPeisongActivity;
import com.obverex.app.seller.main_tab_weiwancheng.adapter.OrderListAdapter;
import com.obverex.app.seller.main_tab_weiwancheng.bean.UnFinishaOrderListBean;
import com.obverex.app.seller.main_tab_weiwancheng.dialog.GoodsQingDanDialog;
import com.obverex.app.seller.main_tab_weiwancheng.dialog.RefuseTuiKuanDialog;
import com.obverex.app.seller.main_tab_weiwancheng.dialog.SellerTuiKuanDialog;
import com.obverex.app.seller.main_tab_weiwancheng.dialog.UnFinishOrderWaitShenHeDialog;
import com.obverex.app.seller.main_tab_weiwancheng.dialog.UnFinishOrderZhuiZongDialog;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.UIUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryOrderListFragment extends BaseFragment {


    /**
     * Bundle key for the status filter, read back in onCreate.
     */
    private static final String ARG_OrderState = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Status sent as "status" with every list request. It stays null if the fragment was created
     * without arguments.
     */
    private String OrderState;
    /**
     * Stored from the arguments but not read anywhere in this class.
     */
    private String mParam2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderListAdapter orderAdapter;

    private LoadingLayout wrap;
    /**
     * One-based page number of the next or current request. It is reset to 1 for a refresh and
     * incremented for load-more.
     */
    int pager = 1;

    public HistoryOrderListFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both values into the arguments Bundle, so the framework hands them back to onCreate
     * when it recreates the fragment.
     */
    public static HistoryOrderListFragment newInstance(String param1, String param2) {
        HistoryOrderListFragment fragment = new HistoryOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OrderState, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            OrderState = getArguments().getString(ARG_OrderState);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setInitView, so a destroyed fragment no longer receives
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_history_order_list, null);
        ButterKnife.bind(this, view);
        // The view can be rebuilt for the same fragment instance, and registering twice would
        // throw, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter is reused from the unfinished-orders module, with the history row layout.
        orderAdapter = new OrderListAdapter(R.layout.item_histroy_order);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        orderAdapter.setEmptyView(LayoutInflater.from(MyApplication.context).inflate(R.layout.empty_view, null));
        recyclerView.addItemDecoration(new VertivalTopBottomItemDecoration(1, UIUtils.dp2px(getContext(), 10), false));
        recyclerView.setAdapter(orderAdapter);
        // Wraps the refresh layout so it can swap between loading, content and error states. It
        // shows loading until the first response arrives.
        wrap = LoadingLayout.wrap(refreshLayout);
        wrap.showLoading();
        // Retry re-sends the request for the current pager value instead of resetting it to 1.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromNet();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so a successful response appends
                // page pager.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Load-more is turned back on here, because an empty page disables it in
                // getDataFromNet.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        orderAdapter.setEmptyView(LayoutInflater.from(MyApplication.context).inflate(R.layout.empty_view, null));

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. dataBean is captured by the dialogs
                // and callbacks below, so they act on the row that was tapped.
                UnFinishaOrderListBean.DataBean.DataBean1 dataBean = orderAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_jiedan:
                        // Asks for confirmation, then posts the order id together with express_id
                        // "20" to the delivery endpoint.
                        new MyDialogUtils.Builder(getContext(), true, true, "确认接单?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Map<String, String> map = new HashMap<>();
                                map.put("id", dataBean.getId());
                                map.put("express_id", "20");
                                HttpUtils.postHttpMessage("https://api.seller.example/api.php?s=shoporder/Delivery", map, Basebean.class, new RequestCallBack<Basebean>() {
                                    @Override
                                    public void requestSuccess(Basebean json) {
                                        dialog.dismiss();
                                        // Only code 0 triggers the shared refresh. The server's
                                        // message is toasted whatever the code.
                                        if (json.getCode() == 0) {
                                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_HISTORY));
                                        }
                                        showToastShort(json.getMsg());
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {

                                        // On a request error the dialog closes with no message.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

                        break;

                    // Any of these three row views opens the goods list for the order.
                    case R.id.ll_recycler:
                    case R.id.tv_goods_total_num:
                    case R.id.shadowLayout2:
                        GoodsQingDanDialog goodsQingDanDialog = new GoodsQingDanDialog();
                        goodsQingDanDialog.setId(dataBean.getId());
                        goodsQingDanDialog.show(getChildFragmentManager(), "14");
                        break;

                    case R.id.btn_tuikuan:
                        SellerTuiKuanDialog sellerTuiKuanDialog = new SellerTuiKuanDialog();
                        sellerTuiKuanDialog.setId(dataBean.getId());
                        // Marks the refund dialog with the type string "lishi".
                        sellerTuiKuanDialog.setType("lishi");
                        sellerTuiKuanDialog.show(getChildFragmentManager(), "15");
                        break;

                    case R.id.btn_reeive_location:
                        // Requests fine and coarse location, explains why before asking, and
                        // offers to open the settings screen if the permission was denied for
                        // good.
                        PermissionX.init(getActivity())
                                .permissions(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                                .explainReasonBeforeRequest()
                                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "导航过程中需要获取位置权限才能正常使用", "允许", "拒绝"))
                                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝"))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {

                                        // Builds the destination from the order's delivery
                                        // address. lat and lng must be numeric strings, because
                                        // Double.parseDouble throws on anything else.
                                        Poi end = new Poi(dataBean.getAddress_data().getAddress(), new LatLng(Double.parseDouble(dataBean.getAddress_data().getLat()), Double.parseDouble(dataBean.getAddress_data().getLng())), "");
                                        // Only the end point is given, for a driving route on the
                                        // route-planning page.
                                        AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                                        AmapNaviPage.getInstance().showRouteActivity(getContext(), params, null);

                                    } else {
                                        ToastUtils.show("未授权无法导航");
                                    }
                                });
                        break;
                    case R.id.btn_receive_callphone:
                        // ACTION_DIAL opens the dialer with the number filled in; the call itself
                        // is left to the user.
                        Uri uri1 = Uri.parse("tel:" + dataBean.getAddress_data().getTel());
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, uri1);
                        startActivity(intent1);
                        break;
                    case R.id.btn_order_genzong:
                        UnFinishOrderZhuiZongDialog unFinishOrderZhuiZongDialog = new UnFinishOrderZhuiZongDialog();
                        unFinishOrderZhuiZongDialog.setId(dataBean.getId());
                        unFinishOrderZhuiZongDialog.show(getChildFragmentManager(), "3");
                        break;
                    case R.id.btn_guke_tuikuan:
                        UnFinishOrderWaitShenHeDialog unFinishOrderWaitShenHeDialog = new UnFinishOrderWaitShenHeDialog();
                        // Unlike the order-level actions, the refund-review actions pass the id of
                        // the order's first after-sale record.
                        unFinishOrderWaitShenHeDialog.setId(dataBean.getAftersale_first().getId());
                        unFinishOrderWaitShenHeDialog.show(getChildFragmentManager(), "2");
                        break;
                    case R.id.btn_wuliu:
                        // Opens the rider delivery screen with an empty first argument and the
                        // order id.
                        RiderPeisongActivity.forward(getContext(), "", dataBean.getId());
                        break;

                    case R.id.btn_agree_refund:
                        // After confirmation, posts the after-sale id to the audit endpoint. On
                        // code 0 it broadcasts the same refresh event as accepting an order does.
                        new MyDialogUtils.Builder(getContext(), true, true, "确认同意退款?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Map<String, String> map = new HashMap<>();
                                map.put("id", dataBean.getAftersale_first().getId());
                                HttpUtils.postHttpMessage("https://api.seller.example/shop.php/?s=Shoporder/Audit", map, Basebean.class, new RequestCallBack<Basebean>() {
                                    @Override
                                    public void requestSuccess(Basebean json) {
                                        dialog.dismiss();
                                        if (json.getCode() == 0) {
                                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_HISTORY));
                                        }
                                        showToastShort(json.getMsg());
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                        break;
                    case R.id.btn_refuse_refund:
                        // Refusal is handled entirely by the dialog, which receives the after-sale
                        // id.
                        RefuseTuiKuanDialog refuseTuiKuanDialog = new RefuseTuiKuanDialog();
                        refuseTuiKuanDialog.setId(dataBean.getAftersale_first().getId());
                        refuseTuiKuanDialog.show(getChildFragmentManager(), "4");
                        break;
                    case R.id.btn_call_rider:
                        // Dials the assigned rider's mobile number, taken from rid_user.
                        Uri uri = Uri.parse("tel:" + dataBean.getRid_user().getMobile());
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                        break;


                }
            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // First load: start at page 1 with load-more enabled, while the loading state shown above
        // is still visible.
        pager = 1;
        refreshLayout.setEnableLoadMore(true);
        getDataFromNet();
        return view;
    }

    /**
     * Posts the filter and page number and updates the list. Callers set pager beforehand, and
     * this method never changes it.
     */
    private void getDataFromNet() {

        Map<String, String> map = new HashMap<>();
        map.put("status", OrderState);
        map.put("page", pager + "");
        HttpUtils.postHttpMessage("https://api.seller.example/shop.php/?s=shoporder/HistoryList", map, UnFinishaOrderListBean.class, new RequestCallBack<UnFinishaOrderListBean>() {
            @Override
            public void requestSuccess(UnFinishaOrderListBean json) {
                // Closes the progress dialog that onEvent may have opened, and ends whichever
                // refresh or load-more animation started this request.
                stopProgressDialog();
                wrap.showContent();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Assumes the response always carries a data object; only the inner list is
                // checked for null.
                List<UnFinishaOrderListBean.DataBean.DataBean1> dataBeanList = json.getData().getData();
                if (pager == 1) {
                    // Page 1 replaces the whole list, so a refresh also removes rows that are no
                    // longer returned.
                    orderAdapter.setNewData(dataBeanList);
                } else if (dataBeanList != null) {
                    orderAdapter.addData(dataBeanList);
                }
                // An empty or missing page stops load-more until the next refresh. For example, if
                // page 3 returns 0 rows, the list keeps pages 1 and 2 and the footer no longer
                // loads.
                if (dataBeanList == null || dataBeanList.size() == 0) {
                    refreshLayout.setEnableLoadMore(false);
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                // Any failure swaps in the error view, whose retry calls this method again with
                // the same pager.
                wrap.showError();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }
        });


    }


    /**
     * EventBus 2 delivers events to public methods named onEvent, so this name must stay as it is.
     * Every registered list fragment reacts, including the one that posted.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals(ConstantsFiled.ORDER_REFRESH_ALL_HISTORY, msg)) {
            // A progress dialog covers the reload because the list is not pulled down;
            // requestSuccess or requestError closes it.
            showProgressDialog(getActivity(), true);
            pager = 1;
            refreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }

    }


    /**
     * Unused hook; the first load already happens in setInitView.
     */
    @Override
    protected void lazyLoad() {

    }
}
