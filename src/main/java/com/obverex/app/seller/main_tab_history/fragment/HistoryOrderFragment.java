/*
 * Hosts the history screen: a title bar above a two-tab pager, where each tab holds a
 * HistoryOrderListFragment with a different status filter. setInitView inflates and binds the
 * layout, styles the status bar, hides the calendar and search icons, and then builds the tabs.
 * initTabAndViewpager creates the page fragments in the same order as the CHANNELS titles and
 * attaches them to the ViewPager. It then links a MagicIndicator tab strip to the pager so that
 * taps and swipes stay in step. The list pages fetch their own data, so this fragment's lazyLoad
 * does nothing.
 */
package com.obverex.app.seller.main_tab_history.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseFragment;
import com.obverex.app.seller.dialog.BottomChooseStartEndDateDialog;
import com.obverex.app.seller.magic_indicator.ColorFlipBoldPagerTitleView;
import com.obverex.app.seller.magic_indicator.MyPagerAdapter;
import com.obverex.app.seller.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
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

public class HistoryOrderFragment extends BaseFragment {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_rili)
    ImageView ivRili;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles. Their order must match the order of the fragments added in initTabAndViewpager,
     * because a tab index is used directly as the pager index.
     */
    private static final String[] CHANNELS = new String[]{"退款成功", "全部"};
    /**
     * Fixed-size view of CHANNELS. It is shared by the pager adapter for page titles and by the
     * navigator adapter for its tab count and text.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Page fragments, filled once in initTabAndViewpager. Index i is shown under title
     * mDataList.get(i).
     */
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected View setInitView() {
        // Inflated with a null parent; the returned view is handed back to BaseFragment as the
        // fragment's content.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_histroy, null);
        // Binding must come before any use of the @BindView fields below, or they are still null.
        ButterKnife.bind(this, inflate);
        // Pads the title bar below the status bar and switches the status bar to dark icons, to
        // suit a light title background.
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        // Both header icons are hidden on this screen, even though onClick has handlers for them.
        ivRili.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        initTabAndViewpager();
        return inflate;
    }

    /**
     * When the calendar icon is tapped, opens a start/end date picker and echoes the chosen range
     * as a toast. The search icon's case does nothing.
     */
    @OnClick({R.id.iv_rili, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_rili:
                BottomChooseStartEndDateDialog dialog = new BottomChooseStartEndDateDialog();
                dialog.show(getChildFragmentManager(), "rili");
                // The listener is attached after show(); it only fires when the user confirms, so
                // the order is enough for it to be in place in time.
                dialog.setOnSureClickedListener(new BottomChooseStartEndDateDialog.OnSureClickedListener() {
                    @Override
                    public void sureClicked(String starttime, String endtime) {
                        // For example, a start of 2 and an end of 5 shows the text "2到5".
                        showToastShort(starttime + "到" + endtime);
                    }
                });
                break;
            case R.id.iv_search:
                break;
        }
    }


    /**
     * Builds the pages and the tab strip. It adds to mFragments without clearing it, so it expects
     * a single call per view creation.
     */
    private void initTabAndViewpager() {


        // The first page filters by status "6" and the second by "-1", matching the first and
        // second CHANNELS titles. The second argument is passed empty.
        mFragments.add(HistoryOrderListFragment.newInstance("6", ""));
        mFragments.add(HistoryOrderListFragment.newInstance("-1", ""));

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(myPagerAdapter);
        // The limit of 6 is larger than the two pages, so the ViewPager keeps both pages alive
        // instead of destroying the one off screen.
        mViewPager.setOffscreenPageLimit(6);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title switches to the selected colour and bold style as its page becomes
                // current.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipBoldPagerTitleView(context);


                simplePagerTitleView.setText(mDataList.get(index));


                simplePagerTitleView.setTextSize(14);
                // Unselected titles are grey; the selected colour is the same red the indicator
                // line uses.
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF5C5C5C"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFF5454"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the nth title moves the pager to
                        // page n.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width below, not at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The leading edge accelerates and the trailing edge decelerates, so during a
                // swipe the line stretches toward the next tab and then shrinks back to 20dp.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // This offset uses the app's own dp conversion, whereas the other sizes here use
                // the library's UIUtil.
                indicator.setYOffset(UIUtils.dp2px(getContext(), 6));
                indicator.setColors(Color.parseColor("#FFFF5454"));
                return indicator;
            }

        });

        // The navigator must be set before binding, because the bind forwards pager scroll and
        // selection events to the navigator the indicator holds.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    /**
     * Nothing to load here; each HistoryOrderListFragment requests its own pages.
     */
    @Override
    protected void lazyLoad() {
        
    }
}
