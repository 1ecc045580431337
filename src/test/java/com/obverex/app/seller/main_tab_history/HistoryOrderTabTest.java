/*
 * Opens the history order tab in a bare FragmentActivity and compares the order ids on its pager
 * pages with the orders in the shared state. Page 1 must list every order with status 4, 6 or 7,
 * in state order, and page 0 only those with status 6. The test then refunds the first status-4
 * order from page 1 through a child refund fragment and expects that id on page 0. page selects a
 * pager item and finds its fragment by the tag format androidx's FragmentPagerAdapter uses. list
 * and ids build on page, and settle runs queued main-looper work around a 100 ms clock advance.
 */
package com.obverex.app.seller.main_tab_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.R;
import com.obverex.app.seller.main_tab_history.fragment.HistoryOrderFragment;
import com.obverex.app.seller.main_tab_weiwancheng.bean.UnFinishaOrderListBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 14: the history tab lists finished orders by status, and an order refunded from it moves tab. */
public class HistoryOrderTabTest extends AppTest {
    /**
     * These are pager item indexes: the refunded page is 0 and the all page is 1.
     */
    private static final int REFUNDED = 0, ALL = 1;
    /**
     * Set once by the test before page, list or ids is called, since each of them reads this
     * fragment's view.
     */
    private Fragment tab;

    @Test
    public void historyTabsListFinishedOrdersAndFollowASellerRefund() {
        login();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new HistoryOrderFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        assertEquals(View.GONE, tab.getView().findViewById(R.id.iv_search).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.iv_rili).getVisibility());

        List<String> expected = new ArrayList<>(), refunded = new ArrayList<>(), done = new ArrayList<>();
        // The three lists keep the order of state().orders. assertEquals on lists compares order
        // too, so each page must show orders in that same order.
        synchronized (state()) {
            for (Map<String, Object> o : state().orders) {
                int status = (Integer) o.get("status");
                if (status == 4 || status == 6 || status == 7) expected.add((String) o.get("id"));
                if (status == 6) refunded.add((String) o.get("id"));
                if (status == 4) done.add((String) o.get("id"));
            }
        }
        // Guards that the seed data can make the checks mean something: at least three finished
        // orders, with at least one refunded and one done.
        assertTrue(expected.size() >= 3 && !refunded.isEmpty() && !done.isEmpty());
        assertEquals(expected, ids(ALL));
        assertEquals(refunded, ids(REFUNDED));

        // This is the done order's row on the all page. It is valid because that page was just
        // shown to equal `expected` in the same order.
        int row = expected.indexOf(done.get(0));
        RecyclerView list = list(ALL);
        // Scrolling binds the target row. findViewHolderForAdapterPosition returns null for a
        // position that is not laid out.
        list.scrollToPosition(row);
        settle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_tuikuan).performClick();
        settle();
        // The refund fragment is looked up by tag "15" in the all page's child manager, not in the
        // tab's manager.
        Fragment refund = page(ALL).getChildFragmentManager().findFragmentByTag("15");
        refund.getView().findViewById(R.id.checkbox_all).performClick();
        refund.getView().findViewById(R.id.btn_tuikuan).performClick();
        settle();
        // ids(REFUNDED) switches the pager back and reads page 0 again, which must now hold the
        // refunded order.
        assertTrue(ids(REFUNDED).contains(done.get(0)));
    }

    private static void settle() {
        waitIdle();
        // Advancing the paused main looper's clock by 100 ms runs posts delayed up to that time,
        // which a plain idle leaves queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitIdle();
    }

    private Fragment page(int index) {
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // Passing false skips the smooth scroll, so the chosen page becomes current at once.
        pager.setCurrentItem(index, false);
        settle();
        return tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
    }

    private RecyclerView list(int index) {
        return page(index).getView().findViewById(R.id.recycler_view);
    }

    private List<String> ids(int index) {
        List<String> ids = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list(index).getAdapter()).getData()) {
            ids.add(((UnFinishaOrderListBean.DataBean.DataBean1) o).getId());
        }
        return ids;
    }
}
