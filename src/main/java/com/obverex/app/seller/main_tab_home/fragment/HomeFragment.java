/*
 * Builds the seller's home screen: the shop name with a tappable state tag, the logo, opening
 * hours, today's and yesterday's order figures, and buttons that open other screens. Each resume
 * sends two POST requests through HttpUtils. The shop-info reply drives the loading layout and the
 * shop state, while the statistics reply only fills its six figure views. Changing the state runs
 * popup, then server call, then EventBus post, then onEvent, which updates the tag, curState and
 * the saved preference. The floating window appears after an overlay permission check, which may
 * go through the system settings screen and onActivityResult.
 */
package com.obverex.app.seller.main_tab_home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.SPFiled;
import com.obverex.app.seller.base.BaseFragment;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.main_tab_home.FloatingWindow;
import com.obverex.app.seller.main_tab_home.activity.CaiWuManageActivity;
import com.obverex.app.seller.main_tab_home.activity.GoodsManagerActivity;
import com.obverex.app.seller.main_tab_home.activity.GuKePingJiaActivity;
import com.obverex.app.seller.main_tab_home.activity.YingYeTongJiActivity;
import com.obverex.app.seller.main_tab_home.bean.HomeShopInfoBean;
import com.obverex.app.seller.main_tab_home.bean.HomeStateBean;
import com.obverex.app.seller.main_tab_home.bean.JingYingTongJiBean;
import com.obverex.app.seller.main_tab_mine.activity.ShopMangeActivity;
import com.obverex.app.seller.pop.SimplePopupWindow;
import com.obverex.app.seller.sputils.PrefUtils;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.CustomShapeImageView;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.view.text.TextViewExKt;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Registered on the EventBus from setInitView until onDestroy, and it both posts and receives the
 * state-change event.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R.id.btn_xuanfu)
    Button btnXuanfu;
    @BindView(R.id.customShapeImageView)
    CustomShapeImageView customShapeImageView;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tvShopName;
    @BindView(R.id.tv_look_shop_info)
    TextView tvLookShopInfo;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_today_count)
    TextView tvTodayCount;
    @BindView(R.id.tv_today_yingyee)
    TextView tvTodayYingyee;
    @BindView(R.id.tv_today_danjia)
    TextView tvTodayDanjia;
    @BindView(R.id.tv_yesterday_count)
    TextView tvYesterdayCount;
    @BindView(R.id.tv_yesterday_yingyee)
    TextView tvYesterdayYingyee;
    @BindView(R.id.tv_yesterday_danjia)
    TextView tvYesterdayDanjia;
    @BindView(R.id.btn_dian_pu_guan_li)
    LinearLayout btnDianPuGuanLi;
    @BindView(R.id.btn_cai_wu_guan_li)
    LinearLayout btnCaiWuGuanLi;
    @BindView(R.id.btn_goods_manage)
    LinearLayout btnGoodsManage;
    @BindView(R.id.btn_ping_lun_guan_li)
    LinearLayout btnPingLunGuanLi;
    @BindView(R.id.btn_more_data)
    LinearLayout btnMoreData;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    /**
     * Request code for the overlay settings screen; onActivityResult compares against it to know
     * the user is back from that screen.
     */
    private int REQUEST_OVERLAY_CODE = 1003;
    /**
     * Last touch point on the shop name, updated by the touch listener before the tag's click
     * runs.
     */
    private int x, y;
    /**
     * Current shop state, 0 or 1, taken from the shop-info reply or a state-change event.
     * StateAdapter compares row positions with it, and it is also saved under
     * SPFiled.SHOP_OPEN_STATE.
     */
    int curState = 0;
    /**
     * Data of the last successful shop-info reply; onEvent reads the shop name from it to rebuild
     * the title.
     */
    private HomeShopInfoBean.DataBean jsonData;
    /**
     * Wraps clContent: loading until the shop-info reply, then content on success or error on
     * failure, with a retry that reruns both requests.
     */
    private LoadingLayout wrap;

    /**
     * Inflated once and reused: every addTag call attaches this same view, and tvCurstateView and
     * ivCurState live inside it, so setting them changes what the tag shows.
     */
    private View tag_home_shop_curstate;
    private TextView tvCurstateView;
    private ImageView ivCurState;

    @Override
    protected View setInitView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        // Binding must come before LoadingLayout.wrap, because clContent is one of the bound
        // views.
        ButterKnife.bind(this, view);
        wrap = LoadingLayout.wrap(clContent);
        // Loading shows at once; the shop-info request from onResume then replaces it with content
        // or error.
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getShopInfo();
                getYingYeTongJi();
            }
        });
        // Guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tag_home_shop_curstate = LayoutInflater.from(getContext()).inflate(R.layout.tag_home_shop_curstate, null);
        tvCurstateView = tag_home_shop_curstate.findViewById(R.id.tv_curstate);
        ivCurState = tag_home_shop_curstate.findViewById(R.id.iv_cur_state);
        tvShopName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // This stores the x (from the shop name's left edge) and the raw screen y of the
                // last touch on the shop name. It returns false so the tag's own click still runs.
                // The x value later sets the popup's horizontal offset.
                x = (int) event.getX();
                y = (int) event.getRawY();
                return false;
            }
        });
        return view;
    }


    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setInitView so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, so coming back from a management screen or the
        // settings screen refreshes the shop data and figures.
        super.onResume();
        getShopInfo();
        getYingYeTongJi();
    }


    /**
     * Sends an empty parameter map and fills the title, logo, hours and state tag. This is the one
     * request that moves wrap between loading, content and error.
     */
    private void getShopInfo() {
        String url = "https://shop.seller-backend.example/shop.php/?s=user/shopinfo";
        Map<String, String> map = new HashMap<>();
        HttpUtils.postHttpMessage(url, map, HomeShopInfoBean.class, new RequestCallBack<HomeShopInfoBean>() {
            @Override
            public void requestSuccess(HomeShopInfoBean json) {
                // A reply that comes after the fragment has left its activity has nothing to show.
                if (!isAdded()) return;
                // A non-zero code counts as a failure: the error view with its retry is shown and
                // the server's message is toasted.
                if (json.getCode() == 0) {
                    wrap.showContent();
                    jsonData = json.getData();
                    String online = json.getData().getOnline();
                    // The online string goes both to preferences and to curState. Only "0" and "1"
                    // have a branch below, so any other value leaves the tag's icon and label as
                    // they were.
                    PrefUtils.putInt(getContext(), SPFiled.SHOP_OPEN_STATE, Integer.parseInt(online));
                    curState = Integer.parseInt(online);
                    switch (online) {
                        case "0":
                            ivCurState.setImageResource(R.mipmap.icon_lvdian);
                            tvCurstateView.setText("营业中");
                            break;
                        case "1":
                            tvCurstateView.setText("休息中");
                            ivCurState.setImageResource(R.mipmap.icon_hongdian);
                            break;
                    }
                    // The name is set first and the tag is added after it, passing the name's
                    // length. Tapping the tag opens the state popup.
                    tvShopName.setText(json.getData().getName());
                    Glide.with(getContext()).load(jsonData.getLogo()).into(customShapeImageView);
                    // The hours line joins the label, the open day, the separator character, the
                    // close day, two spaces and the time range; days A and B with times 09:00 and
                    // 21:00 give the label followed by A至B  09:00-21:00.
                    tvLookShopInfo.setText("营业时段：" + jsonData.getOpen_week_data() +
                            "至" + jsonData.getClose_week_data() + "  " + jsonData.getOpen_time() + "-" + jsonData.getClose_time());
                    TextViewExKt.addTag(tvShopName, tag_home_shop_curstate, tvShopName.getText().length(), 1, 0, 0, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            showChangeStatePop();
                            // Function0 is typed to return Kotlin Unit; from Java, returning null
                            // satisfies that signature.
                            return null;
                        }
                    });
                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A network failure only switches to the error view; its retry listener reloads
                // both requests.
                wrap.showError();

            }
        });
    }

    /**
     * Posts day=0 and copies count, sum_price and unit_price for today and yesterday into the six
     * figure views. A non-zero code or an error keeps the previous figures and never touches wrap.
     */
    private void getYingYeTongJi() {
        String url = "https://shop.seller-backend.example/shop.php/?s=shoporder/BussOrder";
        Map<String, String> map = new HashMap<>();
        map.put("day", "0");
        HttpUtils.postHttpMessage(url, map, JingYingTongJiBean.class, new RequestCallBack<JingYingTongJiBean>() {
            @Override
            public void requestSuccess(JingYingTongJiBean json) {
                if (json.getCode() == 0) {
                    JingYingTongJiBean.DataBean data = json.getData();
                    tvTodayCount.setText(data.getToday().getCount());
                    tvTodayYingyee.setText(data.getToday().getSum_price());
                    tvTodayDanjia.setText(data.getToday().getUnit_price());
                    tvYesterdayCount.setText(data.getYesterday().getCount());
                    tvYesterdayYingyee.setText(data.getYesterday().getSum_price());
                    tvYesterdayDanjia.setText(data.getYesterday().getUnit_price());

                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }


    /**
     * The bus calls this for every MyEvent, by the onEvent naming this EventBus version uses. Only
     * CHANGE_STATE is handled, and its data is the state code as a string. For example, "1" sets
     * the resting icon and label and makes curState 1.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (ConstantsFiled.CHANGE_STATE.equals(msg)) {
            switch (event.getData()) {
                case "0":
                    ivCurState.setImageResource(R.mipmap.icon_lvdian);
                    tvCurstateView.setText("营业中");
                    break;
                case "1":
                    ivCurState.setImageResource(R.mipmap.icon_hongdian);
                    tvCurstateView.setText("休息中");
                    break;
            }
            // curState and the preference are updated after the switch, and the toast then shows
            // the label that was just set.
            curState = Integer.parseInt(event.getData());
            PrefUtils.putInt(getContext(), SPFiled.SHOP_OPEN_STATE, curState);
            showToastShort("" + tvCurstateView.getText());

            // Resets the name from jsonData and attaches the tag again, the same way the shop-info
            // reply does, so the title shows the tag with its new state.
            tvShopName.setText(jsonData.getName());
            TextViewExKt.addTag(tvShopName, tag_home_shop_curstate, tvShopName.getText().length(), 1, 0, 0, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showChangeStatePop();
                    return null;
                }
            });
        }
    }

    @OnClick({R.id.btn_xuanfu, R.id.btn_dian_pu_guan_li, R.id.btn_cai_wu_guan_li,
            R.id.btn_more_data, R.id.btn_ping_lun_guan_li, R.id.btn_goods_manage, R.id.btn_tuan_gou_you_hui})
    public void onClick(View view) {
        // Each management button opens its screen through openActivity; btn_xuanfu first goes
        // through the overlay permission check.
        switch (view.getId()) {
            case R.id.btn_xuanfu:
                open_xuanfu();
                break;
            case R.id.btn_dian_pu_guan_li:
                openActivity(ShopMangeActivity.class);
                break;
            case R.id.btn_cai_wu_guan_li:
                openActivity(CaiWuManageActivity.class);
                break;
            case R.id.btn_more_data:
                openActivity(YingYeTongJiActivity.class);
                break;
            case R.id.btn_ping_lun_guan_li:
                openActivity(GuKePingJiaActivity.class);
                break;
            case R.id.btn_goods_manage:
                openActivity(GoodsManagerActivity.class);
                break;
            case R.id.btn_tuan_gou_you_hui:
                break;
        }
    }


    /**
     * If requestOverlayPermission returns true, the settings screen was opened and the window is
     * shown later from onActivityResult once permission is granted. If it returns false, the
     * window is shown right away.
     */
    private void open_xuanfu() {
        //首先应该判断是否已经获取悬浮窗权限
        if (requestOverlayPermission()) {
            showToastShort("请开启悬浮窗权限");
        } else {
            //如果获取了权限，则开始显示悬浮窗
            showFloatingWindow();
        }
    }

    // 营业状态更改对话框
    private void showChangeStatePop() {
        // The popup view, adapter and list are built fresh each time the tag is tapped. So the
        // check mark always reflects the current curState.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.home_change_state_pop, null);
        RecyclerView recyclerState = root.findViewById(R.id.recycler_state);
        recyclerState.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        StateAdapter stateAdapter = new StateAdapter(R.layout.item_home_change_state);
        recyclerState.setAdapter(stateAdapter);
        List<HomeStateBean> list = new ArrayList<>();
        list.add(new HomeStateBean(0, R.mipmap.icon_lvdian, "营业中"));
        list.add(new HomeStateBean(1, R.mipmap.icon_hongdian, "休息中"));
        stateAdapter.setNewData(list);
        SimplePopupWindow popupWindow
                = SimplePopupWindow.Builder.build(getActivity(), root)
                .setAlpha(1.0f)//背景灰色 0-1
                .setOutsideTouchDismiss(true) // 点击外部是否关闭
                .createPopupWindow();


        // Tapping a row sends that row's type as the online parameter; tapping the second row, for
        // example, sends online=1.
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeStateBean homeStateBean = stateAdapter.getData().get(position);
                String url = "https://shop.seller-backend.example/shop.php/?s=user/ShopOnLine";
                Map<String, String> map = new HashMap<>();
                map.put("online", homeStateBean.getType() + "");
                HttpUtils.postHttpMessage(url, map, Basebean.class, new RequestCallBack<Basebean>() {
                    @Override
                    public void requestSuccess(Basebean json) {
                        if (json.getCode() == 0) {
                            // The new state reaches this screen only through the bus. onEvent in
                            // this fragment updates the icon, the label, curState and the saved
                            // preference. No event is posted on failure, so the shown state stays
                            // as it was.
                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.CHANGE_STATE, "" + homeStateBean.getType()));
                        }
                        // The server's message is toasted whatever the code, so a refused change
                        // still gives the user feedback.
                        showToastShort(json.getMsg());
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        // A failed connection only shows a toast; no event is posted, so the tag
                        // keeps its old state.
                        showToastShort("链接服务器失败");
                    }
                });

                // The popup closes as soon as the request is sent, without waiting for the reply.
                popupWindow.dismiss();

            }
        });


        // The popup drops below the shop name and is shifted right by the last touch's x. The
        // vertical offset is 0.
        popupWindow.showAsDropDown(tvShopName, x, 0);
    }

    /**
     * 适配类
     */
    class StateAdapter extends BaseQuickAdapter<HomeStateBean, BaseViewHolder> {


        /**
         * layoutResId is the row layout; showChangeStatePop passes item_home_change_state.
         */
        public StateAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeStateBean item) {
            // The check mark shows on the row whose list position equals curState, so the rows
            // built in showChangeStatePop must stay in state-code order: position 0 is state 0
            // (open), position 1 is state 1 (resting).
            helper.setVisible(R.id.iv_state, helper.getLayoutPosition() == curState);
            // Each row's icon and name come from the HomeStateBean built in showChangeStatePop.
            helper.setImageResource(R.id.iv_state, item.getIcon());
            helper.setText(R.id.tv_state_name, item.getName());
        }
    }


    //悬浮窗
    private FloatingWindow mFloatingWindow;

    /**
     * 如果没有悬浮窗权限，则跳转到设置页申请并返回true；已有权限则返回false
     */
    public boolean requestOverlayPermission() {

        // Settings.canDrawOverlays exists only from API 23, so older versions skip the check and
        // return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this.getContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + this.getContext().getPackageName()));
                // The settings screen is started for a result so onActivityResult can check the
                // permission again when the user comes back.
                startActivityForResult(intent, REQUEST_OVERLAY_CODE);
                return true;
            }

        }
        return false;
    }

    /**
     * A new FloatingWindow is made on each call and stored in the field before the content view is
     * built, so the click listener from initFloatView acts on this window.
     */
    private void showFloatingWindow() {
        mFloatingWindow = new FloatingWindow();
        View contentView = initFloatView();
        mFloatingWindow.showFloatingWindowView(getContext(), contentView);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is read again from Settings rather than from resultCode. If granted, the
        // window is shown; otherwise a toast reports the failure.
        if (requestCode == REQUEST_OVERLAY_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this.getContext())) {
                    showFloatingWindow();
                } else {
                    showToastShort("获取悬浮窗权限失败");
                }
            }
        }
    }

    private View initFloatView() {
        View root = View.inflate(getContext(), R.layout.view_floating_window, null);
        root.findViewById(R.id.imageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the floating image calls setTopApp with the fragment's context on the
                // window most recently created by showFloatingWindow.
                mFloatingWindow.setTopApp(getContext());
            }
        });
        return root;
    }

}
