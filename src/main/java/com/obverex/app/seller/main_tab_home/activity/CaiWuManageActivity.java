/*
 * Shows the seller's account balance, expected income and a paged list of wallet log entries for a
 * chosen date range, loaded from one server endpoint. initView binds the views, registers for bus
 * events, sets the range to today and wires pull-to-refresh and load-more, and initData then
 * starts the first fetch. The fields pager, start_time and end_time are shared state read by every
 * request. getDataFromNet fills both balances and either replaces the list on page 1 or appends
 * later pages. The date dialog, refresh and retry all restart at page 1, and a withdrawal-success
 * event re-requests only to update the two balance fields.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.dialog.BottomChooseStartEndDateDialog;
import com.obverex.app.seller.main_tab_home.bean.ZhangHuMingXiBean;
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

public class CaiWuManageActivity extends BaseActivity {


    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.btn_sl_submit)
    ShadowLayout btnSlSubmit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_account_yu_e)
    TextView tvAccountYuE;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.btn_mingxi)
    TextView btnMingxi;
    @BindView(R.id.btn_tixian)
    LinearLayout btnTixian;
    @BindView(R.id.btn_bank_card)
    LinearLayout btnBankCard;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * wraps llContent and switches it between loading, content and error states; it is created in
     * initView, so no request callback may run before that.
     */
    private LoadingLayout wrap;

    private ItemAdapter itemAdapter;
    @BindView(R.id.tv_yujishouru_jine)
    TextView tvYujishouruJine;
    @BindView(R.id.tv_start_end_time)
    TextView tvStartEndTime;

    /**
     * 1-based page number sent as "page"; refresh, retry and a new date range reset it to 1, and
     * load-more increments it.
     */
    int pager=1;

    /**
     * both dates go with every request; initView sets them to today and the date dialog replaces
     * them.
     */
    String start_time="";
    String end_time="";
    @BindView(R.id.btn_choose_start_end_time)
    LinearLayout btnChooseStartEndTime;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * delivered by EventBus once initView has registered the activity; messages other than
     * TI_XIAN_SUCCESS are ignored.
     */
    @Override
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if(ConstantsFiled.TI_XIAN_SUCCESS.equals(msg)){
            // after a withdrawal only the balances are refreshed
            Map<String, String> params = new HashMap<>();
            // reuses the current page and range, but only the balances are read from the reply, so
            // the list stays as it is whichever page is sent.
            params.put("page", pager + "");
            params.put("start_time", start_time + "");
            params.put("end_time", end_time + "");
            HttpUtils.postHttpMessage("https://shop.sellerapp.example/shop.php/?s=user/WalletLogList", params, ZhangHuMingXiBean.class, new RequestCallBack<ZhangHuMingXiBean>() {
                @Override
                public void requestSuccess(ZhangHuMingXiBean json) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if(json.getCode()==0){
                        wrap.showContent();
                        tvYujishouruJine.setText(json.getData().getYuji_money());
                        tvAccountYuE.setText(json.getData().getNormal_money());
                    }else{
                        wrap.showError();
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    wrap.showError();
                }
            });
        }
    }

   @Override
    protected void onDestroy() {
        super.onDestroy();
        // pairs with the register call in initView so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_cai_wu_manage;
    }

    @Override
    protected void initView() {
        // must come first, since every bound field used below is null until the binding class
        // fills it.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("财务管理");
        // the guard keeps register from running a second time for the same instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // the detail button is hidden here, though its click is still bound in onClick.
        btnMingxi.setVisibility(View.GONE);

        wrap = LoadingLayout.wrap(llContent);
        // stays visible until the first response calls showContent or showError.
        wrap.showLoading();
        // a retry starts over at page 1 and turns load-more back on, since an empty page may have
        // turned it off.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                pager = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
        itemAdapter = new ItemAdapter(R.layout.item_caiwu_manage_dan);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(itemAdapter);

        // start and end are both today, built as year-month-day joined by "-" with no padding
        // added here, so the label shows a single date.
        start_time =  DateEntity.today().getYear() + "-" + DateEntity.today().getMonth() + "-" + DateEntity.today().getDay();
        end_time = start_time;
        tvStartEndTime.setText(start_time);

        // refresh reloads page 1; load-more asks for the next page and appends it, e.g. after
        // pages 1 and 2 are shown the next pull requests page 3.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getDataFromNet();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initData() {
        // the fetch reads pager and the dates and uses wrap, all of which initView sets up, so
        // this depends on initView having run.
        getDataFromNet();
    }

    /**
     * one callback serves the first load, refresh, load-more, retry and date changes; the current
     * value of pager alone decides whether the reply replaces or extends the list.
     */
    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        params.put("page", pager + "");
        params.put("start_time", start_time + "");
        params.put("end_time", end_time + "");
        HttpUtils.postHttpMessage("https://shop.sellerapp.example/shop.php/?s=user/WalletLogList", params, ZhangHuMingXiBean.class, new RequestCallBack<ZhangHuMingXiBean>() {
            @Override
            public void requestSuccess(ZhangHuMingXiBean json) {
                // the reply cannot tell which gesture started the request, so both indicators are
                // stopped.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // code 0 means success; any other code shows the error view and leaves the
                // adapter's list untouched.
                if(json.getCode()==0){
                    wrap.showContent();
                    tvYujishouruJine.setText(json.getData().getYuji_money());
                    tvAccountYuE.setText(json.getData().getNormal_money());

                    List<ZhangHuMingXiBean.DataBean.DataListBean> data_list = json.getData().getData_list();
                    // page 1 replaces the whole list, so a new range or a refresh never mixes in
                    // old rows; later pages are appended only when the list is non-null.
                    if(pager==1){
                        itemAdapter.setNewData(data_list);
                    }else if(data_list!=null){
                        itemAdapter.addData(data_list);
                    }

                    // a null or empty page ends paging; e.g. with three full pages, the load-more
                    // for page 4 returns nothing and further pulls are disabled until a refresh,
                    // retry or new range turns them back on.
                    if(data_list==null||data_list.size()==0){
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                }else{
                    wrap.showError();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                wrap.showError();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * calls reach here through the debouncing listeners set up in the binding class.
     */
    @OnClick({R.id.ll_common_back, R.id.btn_mingxi, R.id.btn_tixian, R.id.btn_bank_card, R.id.btn_choose_start_end_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_mingxi:
                openActivity(YuEMingXiActivity.class);
                break;
            case R.id.btn_tixian:
                openActivity(TiXianActivity.class);
                break;
            case R.id.btn_bank_card:
                openActivity(AddBankCardIDActivity.class);
                break;
            case  R.id.btn_choose_start_end_time:
                // a new dialog is built on each click; confirming replaces the range, shows it as
                // "start至end", returns to page 1 and scrolls to the top before refetching.
                BottomChooseStartEndDateDialog bottomChooseStartEndDateDialog = new BottomChooseStartEndDateDialog();
                bottomChooseStartEndDateDialog.setOnSureClickedListener(new BottomChooseStartEndDateDialog.OnSureClickedListener() {
                    @Override
                    public void sureClicked(String startDate, String endDate) {
                        start_time = startDate;
                        end_time = endDate;
                        tvStartEndTime.setText(start_time + "至" + end_time);
                        pager = 1;
                        nestedScrollView.scrollTo(0, 0);
                        smartRefreshLayout.setEnableLoadMore(true);
                        getDataFromNet();
                    }
                });
                bottomChooseStartEndDateDialog.show(getSupportFragmentManager(), "5");
                break;
        }
    }

    /**
     * binds one wallet log entry per row: the add time goes into tv_total_num, the amount into
     * tv_jin_e and the message into tv_time.
     */
    public  class ItemAdapter extends BaseQuickAdapter<ZhangHuMingXiBean.DataBean.DataListBean, BaseViewHolder> {

        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZhangHuMingXiBean.DataBean.DataListBean item) {
            helper.setText(R.id.tv_total_num, item.getAdd_time_time());
            helper.setText(R.id.tv_jin_e, item.getOperation_money());
            helper.setText(R.id.tv_time, item.getMsg());
        }
    }
}
