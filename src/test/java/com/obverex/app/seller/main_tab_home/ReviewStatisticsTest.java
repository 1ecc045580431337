/*
 * Tests the customer review screen and the sales statistics screen for a logged-in seller. reviews
 * finds the list again inside whatever fragment is in fl_container on each call, since the replied
 * and unreplied radio buttons may put another fragment there. replyMovesReviewToReplied follows
 * one unreplied review through the reply screen into the replied tab. statisticsFollowChosenDate
 * counts, in the state, the orders with status 1 to 5 on a given day and compares that count with
 * the one shown, picking days through FinanceTest.chooseRange.
 */
package com.obverex.app.seller.main_tab_home;

import static com.obverex.app.seller.main_tab_home.GoodsTest.click;
import static com.obverex.app.seller.main_tab_home.GoodsTest.row;
import static com.obverex.app.seller.main_tab_home.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.R;
import com.obverex.app.seller.main_tab_home.activity.GuKePingJiaActivity;
import com.obverex.app.seller.main_tab_home.activity.ReplayPingJiaActivity;
import com.obverex.app.seller.main_tab_home.activity.YingYeTongJiActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

/** Jobs 11 and 12: reviews and the reply, statistics by date. */
public class ReviewStatisticsTest extends AppTest {

    @Before
    public void setUp() {
        login();
    }

    private static RecyclerView reviews(GuKePingJiaActivity a) {
        waitIdle();
        // The fragment is looked up anew after idling, because a tab switch can leave an earlier
        // list detached.
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void replyMovesReviewToReplied() {
        GuKePingJiaActivity a = Robolectric.setupActivity(GuKePingJiaActivity.class);
        RecyclerView list = reviews(a);
        // Five reviews are seeded. Label child 1 reads five stars with a count of 2, and tapping
        // it filters the list to those 2.
        assertEquals(5, list.getAdapter().getItemCount());
        ViewGroup labels = a.findViewById(R.id.labels_type);
        assertEquals("五星2", ((TextView) labels.getChildAt(1)).getText().toString());
        click(labels.getChildAt(1));
        waitIdle();
        assertEquals(2, list.getAdapter().getItemCount());

        click(a.findViewById(R.id.rb_no_reply));
        list = reviews(a);
        // Three reviews are unreplied, so after the reply the replied tab should hold 5 - 3 + 1 =
        // 3.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("苹果很新鲜，送得也快", text(first, R.id.tv_pingjia_info));
        click(first.findViewById(R.id.btn_replay));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The reply screen is built from the intent the tapped row started, so it gets the row's
        // extras.
        ReplayPingJiaActivity reply = Robolectric.buildActivity(ReplayPingJiaActivity.class, next).setup().get();

        click(reply.findViewById(R.id.btn_submit));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());

        ((EditText) reply.findViewById(R.id.et_replay)).setText("谢谢支持，欢迎再来");
        click(reply.findViewById(R.id.btn_submit));
        waitIdle();
        assertTrue(reply.isFinishing());
        // The review just replied to is expected to be the first entry in state().comments.
        Map<String, Object> review = state().comments.get(0);
        assertEquals("1", review.get("is_reply"));
        assertEquals("谢谢支持，欢迎再来", review.get("reply"));
        // The list is the unreplied one found before the reply screen opened. It drops from 3 to
        // 2, so the open list reloads when the reply finishes.
        assertEquals(2, list.getAdapter().getItemCount());

        click(a.findViewById(R.id.rb_replied));
        list = reviews(a);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("苹果很新鲜，送得也快", text(row(list, 0), R.id.tv_pingjia_info));
        // A replied review no longer offers the reply button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_replay).getVisibility());
    }

    /**
     * Counts the orders with status 1 to 5 inclusive whose add_time_date equals the day's ISO
     * text. It returns the count as a decimal string, the same form tv_count shows.
     */
    private static String paidOrders(LocalDate day) {
        int n = 0;
        synchronized (state()) {
            for (Map<String, Object> o : state().orders) {
                int s = (Integer) o.get("status");
                if (s >= 1 && s <= 5 && day.toString().equals(o.get("add_time_date"))) n++;
            }
        }
        return String.valueOf(n);
    }

    @Test
    public void statisticsFollowChosenDate() {
        YingYeTongJiActivity a = Robolectric.setupActivity(YingYeTongJiActivity.class);
        waitIdle();
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);
        assertEquals(paidOrders(today), ((TextView) a.findViewById(R.id.tv_count)).getText().toString());

        Fragment tongji = a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        click(a.findViewById(R.id.btn_rili));
        // This range dialog is tagged "10" and sits in the statistics fragment's child manager,
        // not the activity's. Start and end are both yesterday.
        FinanceTest.chooseRange(tongji.getChildFragmentManager(), "10", yesterday, yesterday);
        assertEquals(yesterday + " 至 " + yesterday, ((TextView) a.findViewById(R.id.tv_riqi)).getText().toString());
        assertEquals(paidOrders(yesterday), ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        // Guards that the seed data differs between the two days, so the check above proves the
        // date really filters.
        assertFalse(paidOrders(today).equals(paidOrders(yesterday)));

        // a pull reloads, and its spinner stops with the answer
        SmartRefreshLayout pull = a.findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        // One second lets the refresh start and send its request, waitIdle lets the answer arrive,
        // and two more seconds let the spinner's closing animation end before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitIdle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, pull.getState());
    }
}
