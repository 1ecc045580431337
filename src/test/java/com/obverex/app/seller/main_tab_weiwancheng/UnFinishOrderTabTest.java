/*
 * Exercises the unfinished-orders tab: a WeiWanchengOrderFragment hosted alone in a bare
 * FragmentActivity, with pages and per-row actions that reach the shared fake backend. The helpers
 * turn a page index and row position into a clicked view, always scrolling so the row exists and
 * then settling the looper. Dialogs are then found by tag in that page's child fragment manager.
 * Assertions compare the lists, titles, dialogs and order statuses with state(), which is always
 * read under its lock. Tests that add after-sale records call openTab() again so a new fragment
 * loads the changed orders.
 */
package com.obverex.app.seller.main_tab_weiwancheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AmapNaviPage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.R;
import com.obverex.app.seller.main_tab_weiwancheng.activity.RiderPeisongActivity;
import com.obverex.app.seller.main_tab_weiwancheng.bean.UnFinishaOrderListBean;
import com.obverex.app.seller.main_tab_weiwancheng.fragment.WeiWanchengOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 13: the unfinished-orders tab, its order actions, dialogs, calls and the rider map. */
public class UnFinishOrderTabTest extends AppTest {
    /**
     * Page positions in the tab's ViewPager; only these three are used here.
     */
    private static final int ALL = 0, NEW = 1, REFUND = 4;
    private Fragment tab;

    @Before
    public void openTab() {
        login();
        // A plain FragmentActivity, so only this fragment and its pages are on screen.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new WeiWanchengOrderFragment();
        // commitNow creates the fragment's view at once, so settle() can run its first requests
        // and the lists load.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
    }

    @Test
    public void acceptingANewOrderMovesItOutOfTheNewTab() {
        List<String> fresh = new ArrayList<>();
        // Each read of the shared state holds its lock, as every other reader in this file does.
        synchronized (state()) {
            for (Map<String, Object> o : state().orders) if (Integer.valueOf(1).equals(o.get("status"))) fresh.add((String) o.get("id"));
        }
        // The new-orders page must list exactly the orders with status 1, in the same order as the
        // state.
        assertEquals(fresh, ids(NEW));
        // The tab title carries the count, for example "新订单(2)" for two new orders.
        assertEquals("新订单(" + fresh.size() + ")", title(NEW));
        String id = fresh.get(0);
        click(NEW, 0, R.id.btn_jiedan);
        // Accepting asks for confirmation first; only the positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Accepted orders move to status 2, which takes them off the new-orders page and lowers
        // the title count by one.
        assertEquals(2, order(id).get("status"));
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        fresh.remove(id);
        assertEquals(fresh, ids(NEW));
        assertEquals("新订单(" + fresh.size() + ")", title(NEW));
    }

    @Test
    public void aRefundIsAgreedOrRefusedWithAReason() {
        synchronized (state()) {
            // Gives order 6 an after-sale record so it joins order 4 on the refund page.
            state().aftersale(order("6"), "", "不想要了", "", 0, LocalDateTime.now());
        }
        // A new fragment is needed because the existing lists would not reload by themselves.
        openTab();
        assertTrue(ids(REFUND).containsAll(List.of("4", "6")));
        // A live reference to order 6's after-sale map, so later status changes can be read from
        // it directly.
        Map<?, ?> refund6 = (Map<?, ?>) order("6").get("aftersale_first");

        click(REFUND, ids(REFUND).indexOf("6"), R.id.btn_refuse_refund);
        // The refuse-reason dialog is registered under the tag "4".
        DialogFragment refuse = dialog(REFUND, "4");
        RadioGroup reasons = refuse.getView().findViewById(R.id.radio_group);
        // One radio button per refuse reason held in the state.
        assertEquals(state().refuseReasons.size(), reasons.getChildCount());
        refuse.getView().findViewById(R.id.btn_sure).performClick();
        // Without a chosen reason, the request is never sent, so the after-sale status stays 0.
        assertEquals("请选择拒绝原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, refund6.get("status"));
        settle();
        ((RadioButton) reasons.getChildAt(0)).setChecked(true);
        refuse.getView().findViewById(R.id.btn_sure).performClick();
        settle();
        // Refusing sets the after-sale status to 2 and stores the chosen reason, while the order
        // itself keeps status 4.
        assertEquals(2, refund6.get("status"));
        assertEquals(state().refuseReasons.get(0), refund6.get("refuse_reason"));
        assertEquals(4, order("6").get("status"));

        // Agreeing goes through a confirm dialog, like accepting an order.
        click(REFUND, ids(REFUND).indexOf("4"), R.id.btn_agree_refund);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, ((Map<?, ?>) order("4").get("aftersale_first")).get("status"));
        // Once handled, neither order is listed on the refund page any more.
        assertFalse(ids(REFUND).contains("4") || ids(REFUND).contains("6"));
    }

    @Test
    public void eachDialogShowsTheBackendsDataForTwoOrders() {
        // the tracking dialog closed before its answer comes: the answer draws nothing
        View track3 = row(ALL, ids(ALL).indexOf("3")).findViewById(R.id.btn_order_genzong);
        FragmentManager dialogs = page(ALL).getChildFragmentManager();
        track3.performClick();
        // Runs the pending add at once so the dialog can be found under tag "3" and dismissed
        // before its request is answered.
        dialogs.executePendingTransactions();
        ((DialogFragment) dialogs.findFragmentByTag("3")).dismiss();
        // Earlier toasts are cleared so that only output from the late answer would be counted.
        ShadowToast.reset();
        settle();
        assertEquals(0, ShadowToast.shownToastCount());

        for (String id : new String[]{"3", "9"}) {
            int row = ids(ALL).indexOf(id);
            List<?> items = (List<?>) order(id).get("items");
            click(ALL, row, R.id.tv_goods_total_num);
            // The goods dialog uses tag "13"; its title shows the item count and its list has one
            // row per item.
            DialogFragment goods = dialog(ALL, "13");
            assertEquals("商品（共" + items.size() + "件）", text(goods, R.id.tv_goods_num));
            assertEquals(items.size(), ((RecyclerView) goods.getView().findViewById(R.id.recycler_goods)).getAdapter().getItemCount());
            goods.dismiss();

            click(ALL, row, R.id.btn_order_genzong);
            DialogFragment track = dialog(ALL, "3");
            // Tracking shows at least two steps and two map markers, the second placed at the
            // customer's latitude.
            assertTrue(((RecyclerView) track.getView().findViewById(R.id.recycler)).getAdapter().getItemCount() >= 2);
            List<Marker> markers = ((TextureMapView) track.getView().findViewById(R.id.map)).getMap().getMapScreenMarkers();
            Map<?, ?> address = (Map<?, ?>) order(id).get("address_data");
            assertEquals(2, markers.size());
            assertEquals(Double.parseDouble((String) address.get("lat")), markers.get(1).getPosition().latitude, 1e-9);
            track.dismiss();
            // Settles after each dismissal so the next click finds no dialog still registered
            // under the same tag.
            settle();
        }
        synchronized (state()) {
            // Gives order 5 an after-sale record as well, so both 4 and 5 have a refund review to
            // show.
            state().aftersale(order("5"), "", "送错了", "少了一件", 0, LocalDateTime.now());
        }
        openTab();
        for (String id : new String[]{"4", "5"}) {
            Map<?, ?> refund = (Map<?, ?>) order(id).get("aftersale_first");
            click(ALL, ids(ALL).indexOf(id), R.id.btn_guke_tuikuan);
            // The review dialog, tag "2", must echo the after-sale price, the reason and the order
            // number.
            DialogFragment review = dialog(ALL, "2");
            assertEquals(refund.get("price"), text(review, R.id.tv_price));
            assertEquals(refund.get("reason"), text(review, R.id.tv_reason));
            assertEquals(order(id).get("order_no"), text(review, R.id.tv_order_no));
            review.dismiss();
            settle();
        }
    }

    @Test
    public void theSellerRefundsChosenGoods() {
        click(ALL, ids(ALL).indexOf("1"), R.id.btn_tuikuan);
        // The seller's refund dialog, tag "15", lists every item of order 1.
        DialogFragment refund = dialog(ALL, "15");
        RecyclerView goods = refund.getView().findViewById(R.id.recycler_goods);
        assertEquals(((List<?>) order("1").get("items")).size(), goods.getAdapter().getItemCount());
        refund.getView().findViewById(R.id.btn_tuikuan).performClick();
        // Refunding with nothing selected is refused by a toast.
        assertEquals("请选择要退款的商品", ShadowToast.getTextOfLatestToast());
        settle();
        refund.getView().findViewById(R.id.checkbox_all).performClick();
        refund.getView().findViewById(R.id.btn_tuikuan).performClick();
        settle();
        // Choosing all items moves order 1 to status 6, which drops it from the all-orders page.
        assertEquals(6, order("1").get("status"));
        assertFalse(ids(ALL).contains("1"));
    }

    @Test
    public void callsDialTheRiderAndTheCustomerAndTheMapShowsTheRider() {
        Map<?, ?> rider = (Map<?, ?>) order("3").get("rid_user");
        click(ALL, ids(ALL).indexOf("3"), R.id.btn_call_rider);
        Intent dial = shadowOf(tab.getActivity()).getNextStartedActivity();
        // Calls open the dialer with the number filled in, not a direct call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + rider.get("mobile"), dial.getDataString());
        settle();
        click(ALL, ids(ALL).indexOf("9"), R.id.btn_receive_callphone);
        assertEquals("tel:" + ((Map<?, ?>) order("9").get("address_data")).get("tel"), shadowOf(tab.getActivity()).getNextStartedActivity().getDataString());
        // Order 9 has no rider, so its call-rider button is hidden.
        assertEquals(View.GONE, row(ALL, ids(ALL).indexOf("9")).findViewById(R.id.btn_call_rider).getVisibility());
        Map<?, ?> address = (Map<?, ?>) order("9").get("address_data");
        // Location permission is granted first so the navigate button starts a route, whose end is
        // the customer's address.
        shadowOf(tab.getActivity().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(ALL, ids(ALL).indexOf("9"), R.id.btn_reeive_location);
        assertEquals(address.get("address"), AmapNaviPage.getInstance().getLastRoute().end.name);

        settle();
        click(ALL, ids(ALL).indexOf("3"), R.id.btn_wuliu);
        Intent open = shadowOf(tab.getActivity()).getNextStartedActivity();
        // The rider map screen receives the order id as the "id" extra and is built from that same
        // intent.
        assertEquals("3", open.getStringExtra("id"));
        ActivityController<RiderPeisongActivity> mapScreen = Robolectric.buildActivity(RiderPeisongActivity.class, open).setup();
        RiderPeisongActivity map = mapScreen.get();
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        // The markers come from a backend answer, so the test polls until all three are drawn.
        waitFor(() -> aMap.getMapScreenMarkers().size() == 3);
        map.findViewById(R.id.btn_refresh).performClick();
        settle();
        assertEquals(3, aMap.getMapScreenMarkers().size());   // redrawn, not added to
        Map<?, ?> address3 = (Map<?, ?>) order("3").get("address_data");
        // The camera is centred on the customer's latitude, taken from the order's address data.
        assertEquals(Double.parseDouble((String) address3.get("lat")), aMap.getCamera().target.latitude, 1e-9);
        assertEquals(View.VISIBLE, map.findViewById(R.id.layout_rider).getVisibility());
        map.findViewById(R.id.ll_qishou).performClick();
        assertEquals("tel:" + rider.get("mobile"), shadowOf(map).getNextStartedActivity().getDataString());

        // The same screen for order 9, which has no rider: the rider panel stays hidden and the
        // contact button only toasts.
        Intent noRider = new Intent(open).putExtra("id", "9");
        ActivityController<RiderPeisongActivity> mapScreen9 = Robolectric.buildActivity(RiderPeisongActivity.class, noRider).setup();
        RiderPeisongActivity map9 = mapScreen9.get();
        waitFor(() -> map9.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, map9.findViewById(R.id.layout_rider).getVisibility());
        map9.findViewById(R.id.ll_qishou).performClick();
        assertEquals("未添加联系方式", ShadowToast.getTextOfLatestToast());
        // the screens' refresh timers run on threads of their own, into later tests
        mapScreen.destroy();
        mapScreen9.destroy();
    }

    /**
     * Returns the live order map from the state, read under its lock.
     */
    private static Map<String, Object> order(String id) {
        synchronized (state()) {
            return state().order(id);
        }
    }

    /** Runs the main looper, frames included, until no request is pending. */
    private static void settle() {
        waitIdle();
        // Advancing the looper clock by 100 ms runs posted and delayed callbacks such as frames.
        // The waitIdle calls around it let requests started before or by those callbacks complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitIdle();
    }

    private Fragment page(int index) {
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // Switching without animation creates the page at once if needed, so the tag lookup below
        // finds it.
        pager.setCurrentItem(index, false);
        settle();
        // Pages are found by the tag FragmentPagerAdapter gives them: "android:switcher:", then
        // the pager id, then the page position.
        return tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
    }

    private RecyclerView list(int index) {
        return page(index).getView().findViewById(R.id.recycler_view);
    }

    private List<String> ids(int index) {
        RecyclerView list = list(index);
        ArrayList<String> ids = new ArrayList<>();
        // Ids are read from the adapter data rather than the visible rows, so rows scrolled off
        // screen are included.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((UnFinishaOrderListBean.DataBean.DataBean1) o).getId());
        }
        return ids;
    }

    private View row(int index, int position) {
        RecyclerView list = list(index);
        // Scrolling first makes sure a view holder exists for the position; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int index, int position, int viewId) {
        row(index, position).findViewById(viewId).performClick();
        settle();
    }

    private DialogFragment dialog(int index, String tag) {
        // Fails at once if the click did not add the dialog, then settles so the dialog's content
        // request is answered before the test reads it.
        DialogFragment dialog = (DialogFragment) page(index).getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        settle();
        return dialog;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private String title(int index) {
        // Assumes the indicator's text views appear in tab order, so position 1 holds the
        // new-orders title.
        return titles(tab.getView().findViewById(R.id.magic_indicator)).get(index);
    }

    /**
     * Collects every TextView under root, depth first and in child order.
     */
    private static List<String> titles(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(titles(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
