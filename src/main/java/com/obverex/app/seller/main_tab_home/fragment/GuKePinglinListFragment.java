/*
 * Shows a paged list of customer reviews, filtered by a reply state taken from the fragment
 * arguments and by a star-rating label row. Pull-to-refresh, load-more, a label click and an
 * EventBus message each set the shared pager field and then call getDataFromNet, which posts the
 * filters and page number to the server. A successful response replaces the list on page 1 or
 * appends on later pages, and rewrites the label texts with per-rating counts. Each row binds one
 * review, a horizontal strip of its images, and a reply button that opens ReplayPingJiaActivity
 * with that review.
 */
package com.obverex.app.seller.main_tab_home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.MyApplication;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.AppUtils;
import com.obverex.app.seller.base.BaseFragment;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.item_decoration.VertivalTopBottomItemDecoration;
import com.obverex.app.seller.main_tab_home.activity.ReplayPingJiaActivity;
import com.obverex.app.seller.main_tab_home.bean.GuKePingLunListBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.UIUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.CustomShapeImageView;
import com.obverex.app.seller.view.LabelsView;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.obverex.app.seller.view.star.ScaleRatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuKePinglinListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingLayout wrap;
    private PingJiaAdapter pingJiaAdapter;

    /**
     * Page number for the next request; 1 replaces the adapter data, higher values append to it.
     */
    int pager = 1;
    @BindView(R.id.labels_type)
    LabelsView labelsType;
    private ArrayList<String> list;
    /**
     * Index of the selected rating label, kept so the selection can be restored after the labels
     * are rebuilt.
     */
    int curSelect = 0;

    // the fragment initialization parameters
    private static final String ARG_REPLY_STATE = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String replyState;
    private String mParam2;

    public GuKePinglinListFragment() {
        // Required empty public constructor
    }


    /**
     * param1 is stored as replyState and acts as the is_reply filter; "-1" disables that filter.
     */
    public static GuKePinglinListFragment newInstance(String param1, String param2) {
        GuKePinglinListFragment fragment = new GuKePinglinListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REPLY_STATE, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            replyState = getArguments().getString(ARG_REPLY_STATE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in setInitView, so this fragment stops receiving onEvent
        // calls once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_guke_pinglun_list, null);
        ButterKnife.bind(this, view);
        // The isRegistered check keeps a recreated view from registering the same fragment twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        pingJiaAdapter = new PingJiaAdapter(R.layout.item_shop_goods_pingjia);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        pingJiaAdapter.setEmptyView(LayoutInflater.from(MyApplication.context).inflate(R.layout.empty_view, null));
        recyclerView.addItemDecoration(new VertivalTopBottomItemDecoration(1, UIUtils.dp2px(getContext(), 6), false));
        recyclerView.setAdapter(pingJiaAdapter);
        // The loading layout wraps the refresh layout and stays on the loading state until the
        // first response switches it to content or error.
        wrap = LoadingLayout.wrap(refreshLayout);
        wrap.showLoading();
        // Retry reuses the current pager and filters rather than resetting to page 1.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromNet();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so getDataFromNet asks for the next
                // page and appends its rows.
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Load-more is switched off when a page comes back empty, so a refresh has to turn
                // it back on.
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        pingJiaAdapter.setEmptyView(LayoutInflater.from(MyApplication.context).inflate(R.layout.empty_view, null));
        pingJiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Placeholder label texts; the first successful response replaces them with versions that
        // carry counts.
        list = new ArrayList<String>();
        list.add("全部");
        list.add("五星");
        list.add("四星");
        list.add("三星");
        list.add("二星");
        list.add("一星");
        labelsType.setLabels(list);
        // Selecting label 0 up front means getDataFromNet finds a selected label on its first
        // call.
        labelsType.setSelects(new int[]{curSelect});
        labelsType.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                curSelect = position;
                labelsType.setSelects(new int[]{position});
                // A new rating filter starts over from page 1, so rows from the previous filter
                // are replaced, not extended.
                pager = 1;
                refreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        pager = 1;
        refreshLayout.setEnableLoadMore(true);
        getDataFromNet();
        return view;
    }

    private void getDataFromNet() {
        Map<String, String> dataMap = new HashMap<>();
        // A replyState of "-1" means no reply filter, so is_reply is left out of the request
        // entirely; any other value, including null, is sent as is.
        if (!"-1".equals(replyState)){
            dataMap.put("is_reply", replyState);
        }
        dataMap.put("page", pager + "");
        // label index 1..5 maps to rating 5..1
        Integer curIndex = labelsType.getSelectLabels().get(0);
        if (curIndex != 0){
            // For example, selecting "四星" gives index 2, and 6 - 2 sends rating 4; index 0 ("全部")
            // sends no rating filter.
            dataMap.put("rating", (6 - curIndex) + "");
        }
        HttpUtils.postHttpMessage("https://shop.example/shop.php/?s=shopgoods/Comments", dataMap, GuKePingLunListBean.class, new RequestCallBack<GuKePingLunListBean>() {
            @Override
            public void requestSuccess(GuKePingLunListBean json) {
                // Closes the dialog that onEvent may have opened; it runs on every response path,
                // including errors.
                stopProgressDialog();
                // A code of 0 means success; any other code shows the error state. Both paths stop
                // the refresh and load-more spinners.
                if (json.getCode() == 0) {
                    wrap.showContent();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    List<GuKePingLunListBean.DataBean.PingLunBean> addList = json.getData().getData();
                    // Page 1 always replaces the data, even with a null list, so the empty view
                    // shows when a filter has no reviews.
                    if (pager == 1) {
                        pingJiaAdapter.setNewData(addList);
                    } else if (addList != null) {
                        pingJiaAdapter.addData(addList);
                    }
                    // An empty or missing page is taken as the end of the list, and load-more is
                    // disabled until the next refresh or filter change.
                    if (addList == null || addList.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // label texts with per-rating counts
                    list.clear();
                    GuKePingLunListBean.DataBean.StatusTotalBean statusTotalBean = json.getData().getStatus_total();
                    // Each count is appended directly to the label name, e.g. "五星" with a count of
                    // 12 becomes "五星12"; the order matches the index-to-rating mapping used above.
                    list.add("全部" + statusTotalBean.get_$0());
                    list.add("五星" + statusTotalBean.get_$5());
                    list.add("四星" + statusTotalBean.get_$4());
                    list.add("三星" + statusTotalBean.get_$3());
                    list.add("二星" + statusTotalBean.get_$2());
                    list.add("一星" + statusTotalBean.get_$1());
                    labelsType.setLabels(list);
                    // setLabels is called again with the rebuilt list, and the saved curSelect is
                    // then reapplied so the highlighted label does not change.
                    labelsType.setSelects(new int[]{curSelect});
                } else {
                    wrap.showError();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                stopProgressDialog();
                // A network failure leaves the adapter data and pager untouched and only switches
                // to the error state, whose retry calls getDataFromNet again.
                wrap.showError();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Called through EventBus for every MyEvent; only the review-list refresh message is acted on,
     * and it reloads page 1 behind a progress dialog.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals(ConstantsFiled.ORDER_REFRESH_ALL_PINGJIA_LIST, msg)) {
            showProgressDialog(getActivity(), true);
            pager = 1;
            refreshLayout.setEnableLoadMore(true);
            getDataFromNet();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Binds one review per row; each bind builds a new nested image adapter for that row.
     */
    class PingJiaAdapter extends BaseQuickAdapter<GuKePingLunListBean.DataBean.PingLunBean, BaseViewHolder> {

        public PingJiaAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuKePingLunListBean.DataBean.PingLunBean item) {
            CustomShapeImageView customShapeImageView = helper.getView(R.id.customShapeImageView2);
            // The avatar and user name come from the review's nested user object.
            Glide.with(mContext).load(item.getUser().getAvatar()).into(customShapeImageView);
            helper.setText(R.id.textView11, item.getUser().getUser_name_view());
            helper.setText(R.id.tv_pingjia_info, item.getContent());
            helper.setText(R.id.tv_time, item.getAdd_time_time());
            ((ScaleRatingBar) helper.getView(R.id.scaleRatingBar)).setRating(Float.parseFloat(item.getRating()));
            RecyclerView recyclerImages = helper.getView(R.id.recycler_images);
            PingJiaImageAdapter pingJiaImageAdapter = new PingJiaImageAdapter(R.layout.item_pingjia_image);
            recyclerImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerImages.setAdapter(pingJiaImageAdapter);
            pingJiaImageAdapter.setNewData(item.getImages());
            pingJiaImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the photo preview at the tapped index over the full image list of this
                    // review.
                    AppUtils.previewPhotos(getContext(), position, pingJiaImageAdapter.getData());
                }
            });
            helper.setGone(R.id.btn_replay,"0".equals(item.getIs_reply()));//0 为没回复 显示回复按钮
            // The listener is set on every bind, so a recycled row always opens the review it
            // currently shows.
            helper.getView(R.id.btn_replay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ReplayPingJiaActivity.class);
                    // Passes the whole review bean to the reply screen under the key "curPingJia".
                    intent.putExtra("curPingJia", item);
                    startActivity(intent);
                }
            });
        }

        /**
         * Shows each image string of a review in the horizontal strip, loading it into the rounded
         * image view with Glide.
         */
        public class PingJiaImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
            public PingJiaImageAdapter(int layoutResId) {
                super(layoutResId);
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                CustomShapeImageView customShapeImageView = helper.getView(R.id.civ_pingjia_pic);
                Glide.with(mContext).load(item).into(customShapeImageView);
            }
        }
    }

}
