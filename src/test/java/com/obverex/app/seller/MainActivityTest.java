/*
 * Robolectric tests of the main screen for a logged-in seller. They cover tab switching, the
 * unfinished-order badge, the new-order event and its sound, pressing back twice to exit, an
 * offline-push intent, the application's current-activity tracking, the splash route and the
 * update download. Tests that need the screen build it through open, which keeps the controller so
 * tearDown can end its lifecycle. Backend data comes from AppTest's state(), which is edited under
 * its lock before the screen loads, or before an EventBus post makes it reload. A create listener
 * collects every media player the app makes.
 */
package com.obverex.app.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.main_tab_history.fragment.HistoryOrderFragment;
import com.obverex.app.seller.main_tab_home.fragment.HomeFragment;
import com.obverex.app.seller.main_tab_mine.fragment.MineFragment;
import com.obverex.app.seller.rongyun.activity.MyConversationListActivity;
import com.obverex.app.seller.main_tab_weiwancheng.fragment.WeiWanchengOrderFragment;
import com.obverex.app.seller.sputils.MyPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class MainActivityTest extends AppTest {
    /**
     * Filled by the create listener in creation order; the new-order test expects exactly one
     * entry after open.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        login();
        // Gives every source empty media info, so that setting a data source on a shadow player
        // does not fail for lack of info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        // There is only a controller when open ran; this ends the activity's lifecycle so it does
        // not carry into the next test.
        if (controller != null) controller.pause().stop().destroy();
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Runs the work that setup posted, such as the first tab's requests, before the
        // assertions.
        waitIdle();
    }

    /**
     * Treats the resumed fragment as the visible tab and returns the first resumed one found, or
     * null.
     */
    private Fragment shownTab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isResumed()) return f;
        return null;
    }

    @Test
    public void tabsSwitchAndShowTheirFragments() {
        open();
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertTrue(shownTab() instanceof HomeFragment);
        int[] tabs = {R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_one};
        Class<?>[] fragments = {WeiWanchengOrderFragment.class, HistoryOrderFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            waitIdle();
            // The tabs are clicked in the order two, three, four, one, so (i + 1) % 4 expects
            // pages 1, 2, 3, then 0 back on the home tab.
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            assertEquals(fragments[i], shownTab().getClass());
        }
    }

    @Test
    public void badgeShowsUnfinishedOrdersAndHidesWhenNone() {
        // Counts statuses 1, 2, 3 and 5 as unfinished, from the same data the screen loads during
        // open.
        long unfinished = state().orders.stream().filter(o -> List.of(1, 2, 3, 5).contains(o.get("status"))).count();
        open();
        TextView badge = main.findViewById(R.id.tv_message_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(unfinished), badge.getText().toString());

        synchronized (state()) {
            // Status 4 is outside the unfinished set, so the count drops to zero.
            for (Map<String, Object> o : state().orders) o.put("status", 4);
        }
        // Asks the main screen to reload the count; waitIdle lets the reply arrive before the
        // badge is checked.
        EventBus.getDefault().post(new MyEvent(ConstantsFiled.ORDER_REFRESH_ALL_UN_FINISH_BADGE));
        waitIdle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void newOrderEventOpensUnfinishedTabAndPlaysSound() {
        open();
        // Exactly one player exists after open, and it has not started yet.
        assertEquals(1, players.size());
        assertFalse(players.get(0).getState() == ShadowMediaPlayer.State.STARTED);

        EventBus.getDefault().post(new MyEvent(ConstantsFiled.HAS_NEW_ORDER));

        // No idling comes between the post and these checks, so the tab change and the sound start
        // have to happen during the post itself.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_two)).isChecked());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void backTwiceExits() {
        open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The same key event is sent twice on a paused clock. The first press only shows the
        // toast, and the second finishes the activity.
        main.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());
        assertEquals("再次返回退出晨星商城", ShadowToast.getTextOfLatestToast());

        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlinePushToTheRunningMainScreenOpensTheConversations() {
        open();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Delivers the intent to the running instance rather than creating a new one; the type
        // extra marks it as an offline push.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("type", "lixiantuisong"));
        waitIdle();
        assertEquals(MyConversationListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void currentActivityIsTheOneOnTop() {
        open();
        MyApplication app = (MyApplication) main.getApplication();
        // a screen opens over the main one, which stops only after it shows
        controller.pause();
        ActivityController<MyConversationListActivity> top = Robolectric.buildActivity(MyConversationListActivity.class).setup();
        // Main stops only after the top screen has resumed, so a late stop of the lower screen
        // must not take the current slot back.
        controller.stop();
        assertEquals(top.get(), app.getCurrentActivity());
        // back: the main screen shows again before the closed one is destroyed
        top.pause();
        controller.restart().start().resume();
        // The closed screen is destroyed after main resumed, so main has to stay current.
        top.stop().destroy();
        assertEquals(main, app.getCurrentActivity());
        waitIdle();   // the home tab's requests from the resume answer within this test
    }

    @Test
    public void launcherOpensMainForStoredLogin() {
        // With the agreement stored and the login from setUp, the splash screen skips the prompt.
        MyPreferences.getInstance(MyApplication.context).setAgreePrivacyAgreement(true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckOffersNewerVersionAndDownloadsIt() {
        synchronized (state()) {
            // The fake server reports an update with version code 99, and the test expects the app
            // to offer it.
            state().version.put("UpdateStatus", 1);
            state().version.put("VersionCode", 99);
        }
        open();
        // The check runs after open returns, so the test waits for the dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming starts the download; the install intent only appears once the file has been
        // written.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The intent's data path points at the downloaded file, which must be named seller.apk and
        // must not be empty.
        File apk = new File(install.getData().getPath());
        assertEquals("seller.apk", apk.getName());
        assertTrue(apk.length() > 0);
    }
}
