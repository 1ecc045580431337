/*
 * Shows a shop's orders for one status as a paged list fetched over HTTP, with buttons on each row
 * to dial, navigate, accept the order, handle refunds or open detail dialogs. newInstance puts the
 * status into the arguments, onCreate reads it back, and setInitView builds the list, registers
 * with EventBus, wires refresh, load-more and row actions, then loads page 1 through
 * getDataFromNet. The pager field is shared by every load path and decides whether a response
 * replaces or extends the list. A successful accept or refund approval posts
 * ORDER_REFRESH_ALL_UN_FINISH, which onEvent receives to reload page 1 while the app is in the
 * foreground.
 */
package com.obverex.app.seller.main_tab_weiwancheng.fragment;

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
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnFinishOrderListFragment extends BaseFragment {

    /**
     * Page number sent as "page". Load-more increments it, while pull-to-refresh, the first load
     * and the refresh event reset it to 1. getDataFromNet replaces the list when it is 1 and
     * appends otherwise.
     */
    int pager = 1;
    /**
     * Argument key for the order status that getDataFromNet sends as "status".
     */
    private static final String ARG_OrderState = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Status filter copied from the arguments in onCreate. It stays null when the fragment has no
     * arguments, and null is then what gets put under "status".
     */
    private String OrderState;
    private String mParam2;
    private LoadingLayout wrap;

    public UnFinishOrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Saves both strings in the arguments Bundle so they are restored when the system recreates
     * the fragment. param1 becomes the status filter used in every list request.
     */
    public static UnFinishOrderListFragment newInstance(String param1, String param2) {
        UnFinishOrderListFragment fragment = new UnFinishOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OrderState, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a fragment built with the empty constructor, where getArguments() returns
        // null.
        if (getArguments() != null) {
            OrderState = getArguments().getString(ARG_OrderState);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setInitView. Once the fragment is destroyed, refresh
        // events no longer reach it.
        EventBus.getDefault().unregister(this);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderListAdapter orderAdapter;

    /**
     * Builds the list view and its listeners, then starts the first load. The loading layout must
     * be wrapped before getDataFromNet runs, because the response callbacks call wrap.
     */
    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_history_order_list, null);
        ButterKnife.bind(this, view);
        // The check skips a second registration if the view is built again while this instance is
        // still registered, because EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orderAdapter = new OrderListAdapter(R.layout.item_histroy_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        orderAdapter.setEmptyView(LayoutInflater.from(MyApplication.context).inflate(R.layout.empty_view, null));
        // Adds 10dp of spacing, converted to pixels for the current screen, between rows.
        VertivalTopBottomItemDecoration decoration = new VertivalTopBottomItemDecoration(1, UIUtils.dp2px(getContext(), 10f), false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(orderAdapter);


        // Wraps the refresh layout so loading, content and error states can replace it. The
        // loading state stays up until the first response arrives.
        wrap = LoadingLayout.wrap(refreshLayout);
        wrap.showLoading();

        // Retry requests the current pager value again without resetting it, so a failed later
        // page is fetched again rather than page 1.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromNet();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, and getDataFromNet appends it to the rows
                // already shown.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting again from page 1 and re-enabling load-more undoes the disable that
                // getDataFromNet applies after an empty page.
                pager = 1;
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
                //通知外面全部订单md的角标显示，刷新
                EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH_BADGE));
            }
        });
        orderAdapter.setEmptyView(LayoutInflater.from(MyApplication.context).inflate(R.layout.empty_view, null));

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every button case works on this row's bean, looked up by adapter position.
                UnFinishaOrderListBean.DataBean.DataBean1 dataBean1 = orderAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_tuikuan:
                        //申请退款
                        SellerTuiKuanDialog sellerTuiKuanDialog = new SellerTuiKuanDialog();
                        sellerTuiKuanDialog.setId(dataBean1.getId());
                        sellerTuiKuanDialog.show(getChildFragmentManager(), "15");
                        break;
                    case R.id.btn_receive_callphone:
                        // ACTION_DIAL only opens the dialer with the customer's number filled in,
                        // so no call permission is needed.
                        Uri uri = Uri.parse("tel:" + dataBean1.getAddress_data().getTel());
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                        break;
                    case R.id.btn_reeive_location:
                        // Asks for fine and coarse location, first explaining why they are needed,
                        // and offers a route to settings if they are permanently denied.
                        // Navigation starts only in the result callback.
                        PermissionX.init(getActivity())
                                .permissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION)
                                .explainReasonBeforeRequest()
                                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                                    scope.showRequestReasonDialog(deniedList, "导航过程中需要获取位置权限才能正常使用", "允许", "拒绝");
                                })
                                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                                    scope.showForwardToSettingsDialog(deniedList, "去设置中获取使用权限", "允许", "拒绝");
                                })
                                .request((allGranted, grantedList, deniedList) -> {
                                    // allGranted is true only when both location permissions are
                                    // granted. Otherwise only a toast is shown.
                                    if (allGranted) {
                                        // The destination is built from the address text and the
                                        // lat/lng strings parsed as doubles. A missing or
                                        // non-numeric coordinate makes parseDouble throw. The
                                        // start point and waypoints are passed as null, and
                                        // driving route mode is used.
                                        Poi end = new Poi(dataBean1.getAddress_data().getAddress(), new LatLng(Double.parseDouble(dataBean1.getAddress_data().getLat()), Double.parseDouble(dataBean1.getAddress_data().getLng())), "");
                                        AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                                        // 启动组件
                                        AmapNaviPage.getInstance().showRouteActivity(getContext(), params, null);
                                    } else {
                                        ToastUtils.show("未授权无法导航");
                                    }
                                });
                        break;
                    case R.id.btn_jiedan:
                        // Opens a confirm dialog before accepting. On confirm, it posts the order
                        // id with a fixed express_id. Code 0 posts the refresh event, which
                        // onEvent turns into a page-1 reload. The server message is toasted
                        // whatever the code.
                        new MyDialogUtils.Builder(getContext(), true, true, "确认接单?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, String> map = new HashMap<>();
                                map.put("id", dataBean1.getId());
                                map.put("express_id", "20");
                                HttpUtils.postHttpMessage("https://api.example/api.php?s=shoporder/Delivery", map, Basebean.class, new RequestCallBack<Basebean>() {
                                    @Override
                                    public void requestSuccess(Basebean json) {
                                        dialog.dismiss();
                                        if (json.getCode() == 0) {
                                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH));

                                        }
                                        showToastShort(json.getMsg());
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorType) {
                                        // On a network error the dialog only closes, with no
                                        // message and no reload.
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
                    case R.id.btn_call_rider:
                        // Dials the rider attached to the order rather than the customer.
                        Uri uri2 = Uri.parse("tel:" + dataBean1.getRid_user().getMobile());
                        Intent intent2 = new Intent(Intent.ACTION_DIAL, uri2);
                        startActivity(intent2);
                        break;
                    case R.id.btn_wuliu:
                        // Opens the delivery tracking screen with an empty first argument and the
                        // order id.
                        RiderPeisongActivity.forward(getContext(), "", dataBean1.getId());
                        break;
                    case R.id.btn_guke_tuikuan:
                        //有客户申请了退款 需要商家审核退款
                        UnFinishOrderWaitShenHeDialog unFinishOrderWaitShenHeDialog = new UnFinishOrderWaitShenHeDialog();
                        // Review, approval and refusal of a refund all pass the first aftersale
                        // record's id, not the order id.
                        unFinishOrderWaitShenHeDialog.setId(dataBean1.getAftersale_first().getId());
                        unFinishOrderWaitShenHeDialog.show(getChildFragmentManager(), "2");
                        break;
                    case R.id.btn_order_genzong:

                        // Opens the order-tracking dialog for this order id.
                        UnFinishOrderZhuiZongDialog unFinishOrderZhuiZongDialog = new UnFinishOrderZhuiZongDialog();
                        unFinishOrderZhuiZongDialog.setId(dataBean1.getId());
                        unFinishOrderZhuiZongDialog.show(getChildFragmentManager(), "3");

                        break;
                    case R.id.btn_agree_refund:
                        //同意退款
                        new MyDialogUtils.Builder(getContext(), true, true, "确认同意退款?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, String> map = new HashMap<>();
                                map.put("id", dataBean1.getAftersale_first().getId());
                                // After confirmation, approves the refund by posting the aftersale
                                // id. Code 0 triggers the same list reload as accepting an order.
                                HttpUtils.postHttpMessage("https://api.example/shop.php/?s=Shoporder/Audit", map, Basebean.class, new RequestCallBack<Basebean>() {
                                    @Override
                                    public void requestSuccess(Basebean json) {
                                        dialog.dismiss();
                                        if (json.getCode() == 0) {
                                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH));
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
                        //拒绝退款
                        RefuseTuiKuanDialog refuseTuiKuanDialog = new RefuseTuiKuanDialog();
                        refuseTuiKuanDialog.setId(dataBean1.getAftersale_first().getId());
                        refuseTuiKuanDialog.show(getChildFragmentManager(), "4");
                        break;
                    // Any of these three views in a row opens the goods list dialog for that
                    // order.
                    case R.id.ll_recycler:
                    case R.id.shadowLayout2:
                    case R.id.tv_goods_total_num:
                        //商品清单
                        GoodsQingDanDialog goodsQingDanDialog = new GoodsQingDanDialog();
                        goodsQingDanDialog.setId(dataBean1.getId());
                        goodsQingDanDialog.show(getChildFragmentManager(),"13");
                        break;
                    default:
                        break;
                }
            }
        });

        // A tap on the row itself does nothing. Only child buttons have actions.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Loads the first page as soon as the view is built, with load-more enabled.
        pager = 1;
        refreshLayout.setEnableLoadMore(true);
        getDataFromNet();

        return view;
    }

    /**
     * Posts the status filter and current page, then updates the list and the refresh controls.
     * With code 0, page 1 replaces the rows and later pages append only when the data is non-null.
     * Null or empty data disables load-more, so the list ends at the first empty page. For
     * example, if pages 1 and 2 return rows and page 3 returns none, the third load-more turns
     * paging off until the next refresh. A short page that still has rows leaves load-more on.
     */
    private void getDataFromNet() {
        Map<String, String> map = new HashMap<>();
        map.put("status", OrderState);
        map.put("page", "" + pager);

        HttpUtils.postHttpMessage("https://api.example/shop.php/?s=shoporder/index", map, UnFinishaOrderListBean.class, new RequestCallBack<UnFinishaOrderListBean>() {
            @Override
            public void requestSuccess(UnFinishaOrderListBean json) {
                // Closes the progress dialog that onEvent shows before reloading. It is called on
                // every result path.
                stopProgressDialog();
                // Any code other than 0 shows the error state. Both paths stop the refresh and
                // load-more spinners.
                if (json.getCode() == 0) {
                    wrap.showContent();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    List<UnFinishaOrderListBean.DataBean.DataBean1> data = json.getData().getData();

                    // Page 1 replaces the whole list, so rows from an earlier paging session
                    // disappear on refresh.
                    if (pager == 1) {

                        orderAdapter.setNewData(data);
                    } else if (data != null) {
                        orderAdapter.addData(data);
                    }
                    // An empty first page clears the rows through setNewData, so the adapter's
                    // empty view shows.
                    if (data == null || data.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    wrap.showError();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A network failure is handled like a non-zero code: the error state is shown, and
                // the retry listener can reload the same page.
                stopProgressDialog();
                wrap.showError();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

    }


    /**
     * Called by EventBus by method-name convention for each posted MyEvent. It does nothing while
     * the app is in the background, so a refresh posted then is not replayed later. Only the
     * refresh message reloads the list, from page 1 with a progress dialog. Other messages, such
     * as the badge refresh posted by pull-to-refresh, are ignored here.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (MyApplication.application.isBackground()) {
            //说明app已经处于后台了
            return;
        }
        if (TextUtils.equals(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH, msg)) {
            showProgressDialog(getActivity(), true);
            pager = 1;
            refreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }
    }


    /**
     * Nothing is deferred here, because loading already starts in setInitView.
     */
    @Override
    protected void lazyLoad() {

    }
}
