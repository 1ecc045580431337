package com.obverex.app.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import backend.Backend;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * The start command's runner (bin/start): the app from its launcher under Robolectric, with the
 * backend replacement, driven by the lines of -Dconsole.in=FILE (see README and "help"). Not a
 * test: runs only when asked.
 */
@Config(qualifiers = "w400dp-h1400dp")
public class Console extends AppTest {
    /**
     * stack and intents run in parallel: the same index is the same activity, and finish removes
     * from both.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    /**
     * Players already reported as started, so each start is reported once.
     */
    private final Set<ShadowMediaPlayer> playing = new HashSet<>();
    private Application app;
    private Bitmap frame;
    /**
     * The toasts and notifications already reported.
     */
    private int toasts, notes;

    @Test
    public void run() throws Exception {
        String in = System.getProperty("console.in");
        // With no file, the test is skipped rather than failed.
        Assume.assumeTrue("run through bin/start (-Dconsole.in=FILE)", in != null && !in.isEmpty());
        Backend.verbose = true;
        app = RuntimeEnvironment.getApplication();
        // the device's gallery, with pictures to pick; the permissions a user grants at first use; sounds that play
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        // Every sound is reported as 5000 ms long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        FakeMediaStore.install();
        for (int i = 1; i <= 4; i++) FakeMediaStore.photo(app, "photo" + i + ".jpg", 640, 480);
        // Everything is allowed except exit, which becomes a SecurityException that ends the loop
        // below.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) { throw new SecurityException("the app exited"); }
        });
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(in), StandardCharsets.UTF_8))) {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                say("No launcher activity is declared in the manifest yet (an activity with MAIN/LAUNCHER).");
                return;
            }
            command("help");
            start(launch);
            // The first pass uses "#", which runs no command but still settles the launched
            // screen.
            for (String line = "#"; line != null; line = r.readLine()) {
                line = line.trim();
                if (line.isEmpty()) continue;
                if (!line.startsWith("#")) say("> " + line);
                try {
                    // Comment lines are neither echoed nor run, but time still passes for them.
                    if (!line.startsWith("#") && !command(line)) break;
                    settle();
                } catch (SecurityException e) {
                    say(e.getMessage());
                    break;
                } catch (Throwable e) {
                    // Other errors are reported, and the next line still runs.
                    say("error: " + e);
                }
            }
        } finally {
            System.setSecurityManager(null);
        }
    }

    private boolean command(String line) throws Exception {
        // The line splits into at most three parts, so the TEXT of "type" keeps its spaces.
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "screen": screen(); break;
            // The target is the whole rest of the line, spaces included.
            case "tap": click(find(line.substring(4).trim(), View.class)); break;
            case "type": ((TextView) find(w[1], EditText.class)).setText(w.length > 2 ? w[2] : ""); break;
            case "swipe":
                int sp = line.lastIndexOf(' ');
                // The last word is ITEMS, and the target is everything between. Math.max keeps the
                // substring valid when there is no space after the target.
                swipe(find(line.substring(6, Math.max(6, sp)).trim(), View.class), Integer.parseInt(line.substring(sp + 1)));
                break;
            case "pull": // a finger pulls the list down by half its height: a list that refreshes on pull reloads
                View list = find(line.substring(5).trim(), View.class);
                // Three moves of a sixth of the height: 600 px in all for a 1200 px list.
                drag(list, 3, list.getHeight() / 6f);
                break;
            case "back": back(); break;
            case "wait":
                waitIdle();
                // After the network is idle, the main looper's clock moves on, so delayed messages
                // and timers fire.
                if (w.length > 1) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(w[1])));
                break;
            case "im": // the IM stand-in's hook for a customer's message
                RongIMClient.receive(w[1], w.length > 2 ? w[2] : "");
                break;
            case "order": // a customer orders goods 1: the backend adds the order, the IM cloud sends the platform's order notice
                synchronized (state()) {
                    // withNano(0) keeps whole seconds.
                    state().order(state().id(), 1, w[1], LocalDateTime.now().withNano(0), 1, 1);
                }
                RongIMClient.receive(Conversation.ConversationType.SYSTEM, "s_dingdanxiaoxi", TextMessage.obtain("您有新的订单"));
                break;
            case "refund": // the customer asks for a refund of the whole order (waits for the seller), then the platform's notice
            case "cancel": // the customer cancels the order and the platform refunds it at once, then its notice
                boolean refund = w[0].equals("refund");
                synchronized (state()) {
                    Map<String, Object> o = null;
                    // If several orders share the number, the last one wins.
                    for (Map<String, Object> x : state().orders) if (w[1].equals(x.get("order_no"))) o = x;
                    // Leaves the switch, and so the lock, without sending a notice.
                    if (o == null) { say("error: no order " + w[1]); break; }
                    LocalDateTime now = LocalDateTime.now().withNano(0);
                    Map<String, Object> a = state().aftersale(o, "", refund ? "商品质量问题" : "不想要了", "", 0, now);
                    // Only cancel settles the refund and changes the order's status here; refund
                    // waits for the seller.
                    if (!refund) { state().setRefund(a, 1, now); state().setStatus(o, 6, now); }
                }
                RongIMClient.receive(Conversation.ConversationType.SYSTEM, refund ? "shop_tuikuan" : "shop_tuikuan_success",
                        TextMessage.obtain(refund ? "顾客申请退款" : "顾客取消了订单"));
                break;
            case "notification": // taps the latest notification
                List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
                // With no notification, this throws, and the loop reports it as an error.
                all.get(all.size() - 1).contentIntent.send();
                break;
            case "quit": return false;
            default: say("commands: screen | tap ID-or-TEXT[#N] | type ID-or-TEXT[#N] TEXT | swipe ID-or-TEXT[#N] ITEMS | pull ID-or-TEXT[#N] | back | wait [SECONDS]"
                    + " | im CUSTOMER-ID TEXT | order CUSTOMER-ID | refund ORDER-NO | cancel ORDER-NO | notification | quit");
        }
        // Only "quit" returns false and ends the run.
        return true;
    }

    // ---- activities: started ones are created on top, finished ones destroyed, results handed back ----

    /** Runs the app for at least a second (scrolls and wheels settle), longer while screens open or close. */
    private void settle() {
        // Between 20 and 40 rounds of 50 ms. After the first second, it stops at the first round
        // in which no screen opened or closed; it never runs past 2 s.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Scrolls, pagers and wheels move only when drawn.
            draw();
            Intent next = shadowOf(app).getNextStartedActivity();
            boolean changed = next != null;
            if (next != null) start(next);
            // Walks from the top down, so removing an entry leaves the lower indexes valid.
            for (int j = stack.size() - 1; j >= 0; j--) {
                if (stack.get(j).get().isFinishing()) { finish(j); changed = true; }
            }
            if (!changed && i >= 19) break;
        }
        // When several toasts appeared in one settle, only the latest is reported.
        if (ShadowToast.shownToastCount() > toasts) say("toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        for (; notes < all.size(); notes++)
            say("notification: " + all.get(notes).extras.get(Notification.EXTRA_TITLE) + ": " + all.get(notes).extras.get(Notification.EXTRA_TEXT));
        for (ShadowMediaPlayer s : sounds) {
            // A stopped player is dropped, so its next start is reported again.
            if (s.getState() != ShadowMediaPlayer.State.STARTED) playing.remove(s);
            else if (playing.add(s)) say("sound: " + app.getResources().getResourceEntryName(s.getSourceResId()));
        }
    }

    /** Draws every window, as the device does each frame: scrolls, pagers and wheels move on as they are drawn. */
    private void draw() {
        for (View w : windows()) {
            if (w.getWidth() <= 0 || w.getHeight() <= 0) continue;
            // One bitmap is shared by all windows and replaced whenever a window does not fit; its
            // pixels are never read.
            if (frame == null || frame.getWidth() < w.getWidth() || frame.getHeight() < w.getHeight())
                frame = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
            w.draw(new Canvas(frame));
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        PackageManager pm = app.getPackageManager();
        ComponentName c = intent.getComponent();
        // An implicit intent is resolved through the package manager.
        if (c == null && intent.resolveActivity(pm) != null) c = intent.resolveActivity(pm);
        // Another package's activity still starts here if the package manager resolves it.
        // Anything unresolved is only reported.
        if (c == null || !c.getPackageName().equals(app.getPackageName()) && resolve(c) == null) {
            say("(opens outside the app: " + intent.getAction() + " " + intent.getDataString() + ")");
            return;
        }
        ActivityInfo info = resolve(c);
        int at = -1;
        // The topmost instance of the same class.
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).get().getClass().getName().equals(c.getClassName())) at = i;
        boolean singleTask = info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        // Activities above the instance are finished. A singleTask instance then gets onNewIntent;
        // under CLEAR_TOP it is finished and created anew below.
        if (at >= 0 && (singleTask || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            for (int i = stack.size() - 1; i > at; i--) finish(i);
            if (singleTask) {
                stack.get(at).newIntent(intent);
                say("-> " + c.getShortClassName());
                return;
            }
            finish(at);
        }
        try {
            // The order follows the device: the old top pauses, the new one is created through
            // resume, and only then does the old top stop.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(cls, intent).setup();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).stop();
            stack.add(ac);
            intents.add(intent);
            say("-> " + cls.getSimpleName());
        } catch (Exception e) {
            say("could not start " + c.getClassName() + ": " + e);
            // The old top was paused, so it resumes after a failed start.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).resume();
        }
    }

    private ActivityInfo resolve(ComponentName c) {
        try {
            return app.getPackageManager().getActivityInfo(c, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void finish(int i) {
        ActivityController<? extends Activity> ac = stack.remove(i);
        Intent intent = intents.remove(i);
        // After the removal, i equals the size exactly when the closed activity was on top.
        boolean top = i == stack.size();
        try {
            // Only the top one is still resumed; activities below were already stopped.
            if (top) ac.pause().stop();
            ac.destroy();
        } catch (RuntimeException e) {
            say("error closing " + ac.get().getClass().getSimpleName() + ": " + e);
        }
        if (top && !stack.isEmpty()) {
            ActivityController<? extends Activity> prev = stack.get(stack.size() - 1);
            try {
                // The result goes back with the intent that started the activity. receiveResult
                // throws when prev started it without a request for a result.
                shadowOf(prev.get()).receiveResult(intent, shadowOf(ac.get()).getResultCode(), shadowOf(ac.get()).getResultIntent());
            } catch (RuntimeException notForResult) {
                // it was not started for a result
            }
            // Restart before resume, as onRestart, onStart, then onResume.
            prev.restart().resume();
            say("-> " + prev.get().getClass().getSimpleName());
        }
    }

    // ---- windows and views ----

    /** The windows on top, topmost first: dialogs and pop-ups above the current activity, then it. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            // A copy, so windows that open or close while this runs do not disturb the walk.
            List<?> views = new ArrayList<>((List<?>) f.get(g.getMethod("getInstance").invoke(null)));
            View decor = stack.isEmpty() ? null : stack.get(stack.size() - 1).get().getWindow().getDecorView();
            // Newest first, stopping at the current activity's window; the windows of activities
            // beneath it are left out.
            for (int i = views.size() - 1; i >= 0; i--) {
                View v = (View) views.get(i);
                if (v.isShown()) out.add(v);
                if (v == decor) break;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private void screen() {
        say(stack.isEmpty() ? "no activity" : "activity " + stack.get(stack.size() - 1).get().getClass().getName());
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            View w = ws.get(i);
            // The current activity's own window, which is listed last, gets no header unless no
            // activity is running.
            if (i < ws.size() - 1 || stack.isEmpty())
                say(w.getClass().getName().contains("Popup") ? "pop-up:"
                        : ((WindowManager.LayoutParams) w.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY ? "floating window:" : "dialog:");
            dump(w, 1);
        }
    }

    /** Shown and at least partly on the (tall) screen, or in a scrolling view that is: not a pager's other page, not a hidden header. */
    private static boolean onScreen(View v) {
        if (!v.isShown()) return false;
        // Views scrolled out of a list still count through the scrolling parent. A pager's other
        // page has no vertically scrolling parent, so it does not.
        if (v.getGlobalVisibleRect(new Rect())) return true;
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent())
            if (((View) p).canScrollVertically(1) || ((View) p).canScrollVertically(-1)) return onScreen((View) p);
        return false;
    }

    private void dump(View v, int depth) {
        if (!onScreen(v)) return;
        String id = idOf(v), text = Objects.toString(textOf(v), ""), hint = hintOf(v);
        // Views with nothing to show are skipped, but their children are still visited at the same
        // depth.
        boolean show = !text.isEmpty() || v.isClickable() || id != null && !(v instanceof ViewGroup);
        if (show) {
            StringBuilder s = new StringBuilder("  ".repeat(depth)).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (!text.isEmpty()) s.append(" \"").append(text.replace("\n", "\\n")).append('"');
            if (text.isEmpty() && hint != null) s.append(" hint=\"").append(hint).append('"');
            if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
            if (!v.isEnabled()) s.append(" (disabled)");
            say(s.toString());
        }
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) // a wheel shows its item; its parts are hidden
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), show ? depth + 1 : depth);
    }

    /** What a view shows: a text view's text, a wheel's selected item; null for others. */
    private static String textOf(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (!(v instanceof NumberPicker)) return null;
        NumberPicker p = (NumberPicker) v;
        // Displayed values are indexed from the minimum: with min 1 and value 3, the entry is
        // displayedValues[2].
        return p.getDisplayedValues() == null ? String.valueOf(p.getValue()) : p.getDisplayedValues()[p.getValue() - p.getMinValue()];
    }

    private static String hintOf(View v) {
        return v instanceof TextView && ((TextView) v).getHint() != null ? ((TextView) v).getHint().toString() : null;
    }

    private String idOf(View v) {
        // A resource id has a nonzero top byte; ids with a zero top byte come from code.
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return null; // not a resource id
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A shown view of this kind by id, else by text or hint, else by a part of them; "#N" picks the Nth match (from 1). Scrolled into view. */
    private View find(String what, Class<? extends View> kind) {
        // hash > 0 keeps a leading '#' as part of the name, and only digits after the last '#'
        // pick a match: "tab#2" means the second "tab".
        int n = 1, hash = what.lastIndexOf('#');
        if (hash > 0 && what.substring(hash + 1).matches("\\d+")) {
            n = Integer.parseInt(what.substring(hash + 1));
            what = what.substring(0, hash);
        }
        // The modes are id, then exact text or hint, then a part of them. A stricter mode wins as
        // soon as it has n matches.
        for (int mode = 0; mode < 3; mode++) {
            List<View> found = new ArrayList<>();
            // Windows come topmost first, so dialogs are searched before the activity.
            for (View w : windows()) collect(w, what, mode, kind, found);
            if (found.size() >= n) {
                View v = found.get(n - 1);
                // Scrolls at once, without animation.
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                return v;
            }
        }
        throw new IllegalArgumentException("no shown view \"" + what + "\"" + (n > 1 ? " #" + n : ""));
    }

    private void collect(View v, String what, int mode, Class<? extends View> kind, List<View> out) {
        if (!onScreen(v)) return;
        String text = textOf(v), hint = hintOf(v);
        boolean match = mode == 0 ? what.equals(idOf(v)) : mode == 1 ? what.equals(text) || what.equals(hint)
                : text != null && text.contains(what) || hint != null && hint.contains(what);
        if (match && kind.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) // a wheel shows its item; its parts are hidden
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), what, mode, kind, out);
    }

    /** Clicks the view, else the first clickable view around it, else the list row it is in. */
    private void click(View v) {
        // The loop stops below the root, so the root view is only reached through the final
        // performClick.
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.isClickable()) {
                c.performClick();
                return;
            }
            // A list row is often not clickable itself; the list's item click is what the app
            // listens for.
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
    }

    /** Drags the wheel that holds v by that many items (negative: back), as a finger does, and lets it go. */
    private void swipe(View v, int items) {
        while (!(v instanceof NumberPicker) && v.getParent() instanceof View) v = (View) v.getParent();
        if (!(v instanceof NumberPicker)) throw new IllegalArgumentException("not a wheel");
        // For items = 2 on a 300 px wheel, this makes two moves of 100 px upward.
        drag(v, Math.abs(items), -Math.signum(items) * v.getHeight() / 3f); // an item is a third of the wheel
    }

    /**
     * A finger on the middle of v, sent to its window as the screen does: down, past the touch slop, that many
     * moves of step pixels (up when negative), held still, then up.
     */
    private void drag(View v, int moves, float step) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Event 0 is down and event 1 passes the slop. Then come moves steps, one still event and
        // the up, each 200 ms apart. The pause before lifting keeps a fling from carrying the
        // wheel past its target.
        for (int i = 0, last = moves + 3; i <= last; i++) {
            if (i == 1) y += Math.signum(step) * (ViewConfiguration.get(v.getContext()).getScaledTouchSlop() + 1);
            else if (i > 1 && i < last - 1) y += step;
            MotionEvent e = MotionEvent.obtain(down, down + i * 200L, i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y, 0);
            // Dispatching from the root lets parents intercept, as on a device.
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Presses back on the topmost window that can take focus (not the floating window). */
    private void back() {
        for (View w : windows()) {
            // Windows that cannot take focus, such as the floating window, never get back.
            if ((((WindowManager.LayoutParams) w.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
    }

    private static void say(String s) {
        System.out.println(s);
    }
}
