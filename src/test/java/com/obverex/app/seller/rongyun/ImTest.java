package com.obverex.app.seller.rongyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.MainActivity;
import com.obverex.app.seller.MyApplication;
import com.obverex.app.seller.R;
import com.obverex.app.seller.SDKInit;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.BaseWebActivity;
import com.obverex.app.seller.login.activity.LoginActivity;
import com.obverex.app.seller.login.bean.LoginBean;
import com.obverex.app.seller.rongyun.activity.C2CConversationActivity;
import com.obverex.app.seller.rongyun.activity.MyConversationListActivity;
import com.obverex.app.seller.rongyun.message.SendGoodsMessage;
import com.obverex.app.seller.rongyun.message.SendLinkMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;

public class ImTest extends AppTest {
    private Application app;

    /**
     * Each test runs on Robolectric's fresh application with the SDK initialised; tests that need
     * a signed-in shop call login() themselves.
     */
    @Before
    public void agreedBefore() {
        app = RuntimeEnvironment.getApplication();
        SDKInit.init((MyApplication) app);
    }

    @Test
    public void customerMessagesShowWithUnreadAndAReplyIsDelivered() {
        login();
        start(new Intent(app, MainActivity.class));
        // One-element array so the observer lambda can write it; -1 means the observer has not
        // reported yet.
        int[] unread = {-1};
        UnReadMessageManager.getInstance().addObserver(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE}, c -> unread[0] = c);

        RongIMClient.receive("1001", "老板在吗");
        RongIMClient.receive(Conversation.ConversationType.PRIVATE, "1001", new SendLinkMessage("招牌炒饭", "https://shop.market.example/h5/goods.html?id=1"));
        RongIMClient.receive(Conversation.ConversationType.PRIVATE, "1002", new SendGoodsMessage("酸梅汤", "6.00", null));
        RongIMClient.receive(Conversation.ConversationType.SYSTEM, "xitong", TextMessage.obtain("平台公告"));
        waitIdle();
        // Only PRIVATE conversations are observed: 2 messages from 1001 plus 1 from 1002 gives 3,
        // and the SYSTEM notice is left out.
        assertEquals(3, unread[0]);
        // one notification for the two customers (the system message is not notified); it opens the list
        List<Notification> notes = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, notes.size());
        // 2 contacts (1001 and 1002) and 3 messages, matching the unread count above.
        assertEquals("你收到了来自2个联系人的3条消息", notes.get(0).extras.getString(Notification.EXTRA_TEXT));
        send(notes.get(0));
        // Robolectric records started activities without launching them, so the list is built by
        // hand from the recorded intent.
        MyConversationListActivity list = (MyConversationListActivity) Robolectric.buildActivity(MyConversationListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitIdle();
        // find() lays the ListView out, which is what creates its row views.
        ListView rows = find(list.findViewById(R.id.fl_conversation), ListView.class).get(0);
        String shown = texts(rows);
        // Each row reads name, preview of the last message, then its unread count: 2 for 1001, 1
        // for 1002.
        assertTrue(shown, shown.contains("张三 [链接]招牌炒饭 2"));
        assertTrue(shown, shown.contains("李四 [商品]酸梅汤 1"));

        // The row order is not assumed; the row for 1001 is looked up through the adapter.
        int zhangSan = 0;
        while (!"1001".equals(((Conversation) rows.getAdapter().getItem(zhangSan)).getTargetId())) {
            zhangSan++;
        }
        shadowOf(rows).performItemClick(zhangSan);
        Intent open = shadowOf(app).getNextStartedActivity();
        C2CConversationActivity chat = Robolectric.buildActivity(C2CConversationActivity.class, open).setup().get();
        waitIdle();
        assertEquals("张三", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        shown = texts(chat.findViewById(R.id.fl_conversation));
        assertTrue(shown, shown.contains("老板在吗 招牌炒饭"));
        assertFalse("the file plugin is removed", shown.contains("文件"));
        // Opening 1001 clears its 2 unread, leaving only the 1 from 1002.
        assertEquals(1, unread[0]);

        // The first EditText and the first Button under the conversation area are taken as the
        // input box and its send button.
        find(chat.findViewById(R.id.fl_conversation), EditText.class).get(0).setText("在的，马上发货");
        find(chat.findViewById(R.id.fl_conversation), Button.class).get(0).performClick();
        // Index 0 is the reply, since nothing else is sent in this test.
        Message reply = RongIMClient.delivered().get(0);
        assertEquals("1001", reply.getTargetId());
        assertEquals("在的，马上发货", ((TextMessage) reply.getContent()).getContent());
        assertTrue(texts(chat.findViewById(R.id.fl_conversation)).contains("在的，马上发货"));

        // The link title's parent is the clickable message bubble; clicking it must open the web
        // page screen.
        Object link = find(chat.findViewById(R.id.fl_conversation), TextView.class).stream()
                .filter(t -> "招牌炒饭".contentEquals(t.getText())).findFirst().get().getParent();
        ((View) link).performClick();
        assertEquals(BaseWebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderAndRefundNoticesAlertAndRefreshTheUnfinishedOrdersButOfflineOnesDoNothing() {
        // An empty MediaInfo for every source lets each player prepare; the create listener keeps
        // every player, so the last one is the newest alert.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        login();
        RongIMClient.receive(Conversation.ConversationType.SYSTEM, "s_dingdanxiaoxi", TextMessage.obtain("您有新的订单"));   // arrives offline at connect
        MainActivity main = start(new Intent(app, MainActivity.class));
        // The order notice received before connecting plays no sound of its own.
        assertEquals(1, players.size());   // MainActivity's own player only
        assertNull(ShadowDialog.getLatestDialog());
        // Baseline, so that only toasts raised by the notices below are counted.
        int toasts = ShadowToast.shownToastCount();

        TextView badge = main.findViewById(R.id.tv_message_num);
        // Orders with status 1, 2, 3 or 5 are the unfinished ones the badge must show after every
        // notice.
        String unfinished = String.valueOf(state().orders.stream().filter(o -> List.of(1, 2, 3, 5).contains(o.get("status"))).count());
        String[][] notices = {{"s_dingdanxiaoxi", "new_order"}, {"shop_tuikuan", "user_cancel_daishenhe"}, {"shop_tuikuan_success", "user_cancelorder"}};
        for (String[] notice : notices) {
            // Cleared first, so each pass proves this notice rewrote the badge.
            badge.setText("");
            RongIMClient.receive(Conversation.ConversationType.SYSTEM, notice[0], TextMessage.obtain(notice[0]));
            waitIdle();
            ShadowMediaPlayer sound = players.get(players.size() - 1);
            // The resource entry name is the raw sound's name, so each notice kind maps to its own
            // sound.
            assertEquals(notice[1], app.getResources().getResourceEntryName(sound.getSourceResId()));
            assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
            if (notice != notices[0]) assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 2).getState());   // one alert at a time: stopped and released
            assertEquals(unfinished, badge.getText().toString());
        }
        // only the order notice toasts and asks on the top screen
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("您有新的订单", ShadowToast.getTextOfLatestToast());
        // Only AlertDialogs count; other dialogs shown by the screens are ignored.
        List<Dialog> asks = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).collect(Collectors.toList());
        assertEquals(1, asks.size());
        assertEquals("您有新的订单", ((TextView) asks.get(0).findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void meizuPushNotificationOpensTheConversation() {
        // The push type is settled by SDK init, before any login.
        assertEquals(PushType.MEIZU, RongPushClient.getRegisteredPushType());
        login();
        RongIMClient.receive("1002", "能送到楼下吗");   // the shop is not connected: the cloud pushes it
        waitIdle();
        List<Notification> notes = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, notes.size());

        send(notes.get(0));
        // The notification goes through MainActivity first, which then starts the conversation.
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        start(toMain);
        Intent toChat = shadowOf(app).getNextStartedActivity();
        assertEquals(C2CConversationActivity.class.getName(), toChat.getComponent().getClassName());
        C2CConversationActivity chat = Robolectric.buildActivity(C2CConversationActivity.class, toChat).setup().get();
        waitIdle();
        assertTrue(texts(chat.findViewById(R.id.fl_conversation)).contains("能送到楼下吗"));
    }

    @Test
    public void kickOutLogsOutToLogin() {
        login();
        MainActivity main = start(new Intent(app, MainActivity.class));
        RongIMClient.kickOut();
        waitIdle();

        assertEquals("账号在其它设备登录", ShadowToast.getTextOfLatestToast());
        // Kick-out must clear the login flag as well as show the toast and return to login.
        assertFalse(UserManager.IS_LOGIN);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void unknownTokenFailsToConnect() {
        Gson gson = new Gson();
        Map<String, Object> row;
        // Copied under the state's lock so the row is not read while another thread changes it.
        synchronized (state()) {
            row = new LinkedHashMap<>(state().login(PHONE));
        }
        // A token the IM side does not know, so connecting fails and the failure toast shows.
        row.put("shop_ry_token", "token_from_another_app");
        // JSON round trip turns the row into a LoginBean with the same field names.
        LoginBean user = gson.fromJson(gson.toJson(row), LoginBean.class);
        user.setLogin(true);
        user.save();
        // Reloads UserManager from the saved bean, so MainActivity connects with the changed
        // token.
        UserManager.initData();

        start(new Intent(app, MainActivity.class));

        assertEquals("登陆失败,请稍后再试!", ShadowToast.getTextOfLatestToast());
    }

    private static void send(Notification notification) {
        // PendingIntent.send throws a checked exception when cancelled; it is rethrown as a test
        // failure.
        try {
            notification.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Lets the started work run before the caller reads the next started activity.
        waitIdle();
    }

    private MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitIdle();
        return main;
    }

    /**
     * Depth-first, the root before its children.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            // A ListView has no row views until laid out, so it is measured and laid out at
            // 1080x1920 before its children are read.
            if (root instanceof ListView) {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
            }
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The visible texts under root, space-separated in layout order. */
    private static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : find(root, TextView.class)) {
            // Hidden and empty views are skipped so they add no stray spaces to the text.
            if (t.getVisibility() == View.VISIBLE && t.getText().length() > 0) {
                sb.append(t.getText()).append(' ');
            }
        }
        return sb.toString();
    }
}
