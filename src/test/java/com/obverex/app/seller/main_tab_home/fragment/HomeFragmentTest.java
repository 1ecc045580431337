/*
 * Drives the seller's home tab inside a fully started MainActivity under Robolectric, with a
 * logged-in user and the shared fake backend state from AppTest. Each test reads what the screen
 * shows and checks it against that state: the shop name with its open or closed suffix, and
 * today's order count. It then clicks through to check the state popup, the shortcut buttons and
 * the floating window. Every test gets its own activity from open(), and close() tears it down
 * unless the test already destroyed it.
 */
package com.obverex.app.seller.main_tab_home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.MainActivity;
import com.obverex.app.seller.MyApplication;
import com.obverex.app.seller.R;
import com.obverex.app.seller.SPFiled;
import com.obverex.app.seller.main_tab_home.activity.CaiWuManageActivity;
import com.obverex.app.seller.main_tab_home.activity.GoodsManagerActivity;
import com.obverex.app.seller.main_tab_home.activity.GuKePingJiaActivity;
import com.obverex.app.seller.main_tab_home.activity.YingYeTongJiActivity;
import com.obverex.app.seller.main_tab_mine.activity.ShopMangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.LocalDate;
import java.util.List;

public class HomeFragmentTest extends AppTest {
    /**
     * Kept so tests can step the activity through pause, resume and destroy themselves.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Login comes first so MainActivity starts signed in and its home tab loads the shop. The
     * final waitIdle lets those first backend answers reach the views before any test reads them.
     */
    @Before
    public void open() {
        login();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitIdle();
    }

    /**
     * Skips the teardown when a test has already destroyed the activity, since stepping a
     * destroyed activity through its lifecycle again would fail.
     */
    @After
    public void close() {
        if (!main.isDestroyed()) controller.pause().stop().destroy();
    }

    @Test
    public void aShopInfoAnswerAfterTheMainScreenClosedShowsNothing() {
        controller.pause().resume();   // asks for the shop info again
        // The activity is destroyed while that second request is still unanswered.
        controller.pause().stop().destroy();
        // Clears toasts shown so far, so only a toast raised by the late answer would be counted.
        ShadowToast.reset();
        // Lets the pending answer arrive after the screen is gone.
        waitIdle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void homeShowsShopAndTodayAndStateChoiceClosesShop() {
        String today = LocalDate.now().toString();
        // Mirrors the count the home screen should show: orders with status 1 through 5 dated
        // today. For example, three such orders plus one with status 6 gives "3".
        long todayOrders = state().orders.stream().filter(o -> (Integer) o.get("status") >= 1 && (Integer) o.get("status") <= 5
                && today.equals(o.get("add_time_date"))).count();
        TextView name = main.findViewById(R.id.tv_shop_name);
        assertTrue(name.getText().toString().startsWith((String) state().shop.get("name")));
        assertEquals(String.valueOf(todayOrders), ((TextView) main.findViewById(R.id.tv_today_count)).getText().toString());

        assertTrue(name.getText().toString().endsWith("营业中"));
        name.performClick();
        // The popup is taken from the application's shadow because it is shown by the clicked view
        // rather than by an activity window.
        PopupWindow pop = shadowOf(MyApplication.application).getLatestPopupWindow();
        // Runs the main looper so the popup's list lays out its rows; otherwise
        // findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView states = pop.getContentView().findViewById(R.id.recycler_state);
        // Row 1 of the state list is the closed state. Choosing it must close the popup, write
        // online "1" to the backend, change the name suffix, toast, and store 1 in the "config"
        // preferences.
        states.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitIdle();

        assertFalse(pop.isShowing());
        assertEquals("1", state().shop.get("online"));
        assertTrue(name.getText().toString().endsWith("休息中"));
        assertEquals("店铺已休息", ShadowToast.getTextOfLatestToast());
        // The default of -1 makes a missing key fail rather than pass.
        assertEquals(1, main.getSharedPreferences("config", Context.MODE_PRIVATE).getInt(SPFiled.SHOP_OPEN_STATE, -1));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // The buttons and screens lists are paired by index, so their order must match.
        int[] buttons = {R.id.btn_goods_manage, R.id.btn_cai_wu_guan_li, R.id.btn_ping_lun_guan_li, R.id.btn_more_data, R.id.btn_dian_pu_guan_li};
        List<Class<?>> screens = List.of(GoodsManagerActivity.class, CaiWuManageActivity.class, GuKePingJiaActivity.class,
                YingYeTongJiActivity.class, ShopMangeActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own button started.
            assertEquals(screens.get(i).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void floatingWindowAsksOverlayPermissionThenShowsAndLeadsBack() {
        // With overlay drawing denied, the floating-window button must first send the user to the
        // overlay permission settings.
        ShadowSettings.setCanDrawOverlays(false);
        main.findViewById(R.id.btn_xuanfu).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets butterknife's click debouncing reset
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // The result code is 0 and there is no data, yet the window still appears. The screen
        // therefore checks the permission itself, not the result.
        shadowOf(main).receiveResult(ask, 0, null);
        WindowManager wm = (WindowManager) MyApplication.application.getSystemService(Context.WINDOW_SERVICE);
        // The floating window is the view added to the window manager most recently, so it is the
        // last in the list.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        View floating = windows.get(windows.size() - 1);
        floating.findViewById(R.id.imageview).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
