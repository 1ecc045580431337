package com.obverex.app.seller.main_tab_weiwancheng.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseFragment;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.magic_indicator.ColorFlipBoldPagerTitleView;
import com.obverex.app.seller.magic_indicator.MyPagerAdapter;
import com.obverex.app.seller.main_tab_home.bean.PrderStatusNumBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.UIUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The unfinished-orders tab: one UnFinishOrderListFragment per status, with each status's count
 * (Shoporder/StatusNumber) in its title, refreshed by the order events.
 */
public class WeiWanchengOrderFragment extends BaseFragment {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * CHANNELS and STATES run in parallel: the tab at index i lists status STATES[i] under the
     * title CHANNELS[i]. Both arrays must keep the same length and order.
     */
    private static final String[] CHANNELS = new String[]{"全部", "新订单", "待取货", "配送中", "退款"};
    /** The status each tab lists, by index of CHANNELS; -1 is every unfinished order. */
    private static final int[] STATES = new int[]{-1, 1, 2, 3, 5};
    /**
     * The shown titles start as a copy of CHANNELS and get rewritten with counts. CHANNELS stays
     * bare, so counts never stack on each other.
     */
    private final List<String> mDataList = new ArrayList<>(Arrays.asList(CHANNELS));
    private final List<Fragment> mFragments = new ArrayList<>();
    private CommonNavigatorAdapter navigatorAdapter;

    @Override
    protected View setInitView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_weiwancheng_order, null);
        // Views are bound before ImmersionBar uses rlTitle and before the tabs are built.
        ButterKnife.bind(this, inflate);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        // EventBus refuses a second registration of the same subscriber. This check avoids that if
        // setInitView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The tabs are built first because the callback in getStatusNum calls navigatorAdapter.
        initTabAndViewpager();
        getStatusNum();
        return inflate;
    }

    private void initTabAndViewpager() {
        for (int state : STATES) {
            // The status is passed as text, so -1 becomes "-1".
            mFragments.add(UnFinishOrderListFragment.newInstance(state + "", ""));
        }
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragments, mDataList));
        // With a limit equal to the page count, all five list pages stay alive once they are
        // created.
        mViewPager.setOffscreenPageLimit(STATES.length);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the five titles evenly across the width.
        commonNavigator.setAdjustMode(true);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFlipBoldPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextSize(14);
                titleView.setNormalColor(Color.parseColor("#FF5C5C5C"));
                titleView.setSelectedColor(Color.parseColor("#FFFF5454"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(UIUtils.dp2px(getContext(), 6));
                indicator.setColors(Color.parseColor("#FFFF5454"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Puts each status's count after its title, e.g. "新订单(2)"; a count of 0 shows the bare title.
     */
    private void getStatusNum() {
        HttpUtils.postHttpMessage("https://api.example/shop.php/?s=Shoporder/StatusNumber", new HashMap<>(), PrderStatusNumBean.class, new RequestCallBack<PrderStatusNumBean>() {
            @Override
            public void requestSuccess(PrderStatusNumBean json) {
                // A non-zero code or missing data leaves the titles as they are.
                if (json.getCode() != 0 || json.getData() == null) {
                    return;
                }
                // For each tab, the last entry with a matching status wins, and a status with no
                // entry counts as 0. Entries whose status is not in STATES are ignored. Data
                // holding only {status 1, count 2} gives "新订单(2)", and every other tab stays bare.
                for (int i = 0; i < STATES.length; i++) {
                    int count = 0;
                    for (PrderStatusNumBean.DataBean bean : json.getData()) {
                        if (bean.getStatus() == STATES[i]) {
                            count = bean.getCount();
                        }
                    }
                    mDataList.set(i, count > 0 ? CHANNELS[i] + "(" + count + ")" : CHANNELS[i]);
                }
                // This makes the navigator build its titles again from mDataList.
                navigatorAdapter.notifyDataSetChanged();
            }

            // Errors leave the titles unchanged.
            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }

    /**
     * This package's EventBus finds the handler by the name onEvent. Only the two refresh messages
     * reload the counts, and every other message is ignored.
     */
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        if (TextUtils.equals(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH, msg) || TextUtils.equals(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH_BADGE, msg)) {
            getStatusNum();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in setInitView, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {
    }
}
