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
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The start command's runner (bin/start): the app from its launcher under Robolectric, with the
 * backend replacement, driven by the lines of -Dconsole.in=FILE: screen, tap ID-or-TEXT[#N],
 * type ID TEXT, back, wait [SECONDS], im CUSTOMER-ID TEXT. Not a test: runs only when asked.
 */
@Config(qualifiers = "w400dp-h1400dp")
public class Console extends AppTest {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private Application app;
    private int toasts, notes;

    @Test
    public void run() throws Exception {
        String in = System.getProperty("console.in");
        Assume.assumeTrue("run through bin/start (-Dconsole.in=FILE)", in != null && !in.isEmpty());
        Backend.verbose = true;
        app = RuntimeEnvironment.getApplication();
        // the device's gallery, with pictures to pick; the permissions a user grants at first use
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        FakeMediaStore.install();
        for (int i = 1; i <= 4; i++) FakeMediaStore.photo(app, "photo" + i + ".jpg", 640, 480);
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
            for (String line = "#"; line != null; line = r.readLine()) {
                line = line.trim();
                if (line.isEmpty()) continue;
                if (!line.startsWith("#")) say("> " + line);
                try {
                    if (!line.startsWith("#") && !command(line)) break;
                    settle();
                } catch (SecurityException e) {
                    say(e.getMessage());
                    break;
                } catch (Throwable e) {
                    say("error: " + e);
                }
            }
        } finally {
            System.setSecurityManager(null);
        }
    }

    private boolean command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "screen": screen(); break;
            case "tap": click(find(line.substring(4).trim(), false)); break;
            case "type": ((TextView) find(w[1], true)).setText(w.length > 2 ? w[2] : ""); break;
            case "back": back(); break;
            case "wait":
                waitIdle();
                if (w.length > 1) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(w[1])));
                break;
            case "im": // the IM stand-in's hook for a customer's message
                Class.forName("io.rong.imlib.RongIMClient").getMethod("receive", String.class, String.class).invoke(null, w[1], w.length > 2 ? w[2] : "");
                break;
            case "notification": // taps the latest notification
                List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
                all.get(all.size() - 1).contentIntent.send();
                break;
            case "quit": return false;
            default: say("commands: screen | tap ID-or-TEXT[#N] | type ID TEXT | back | wait [SECONDS] | im CUSTOMER-ID TEXT | notification | quit");
        }
        return true;
    }

    // ---- activities: started ones are created on top, finished ones destroyed, results handed back ----

    private void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            boolean changed = next != null;
            if (next != null) start(next);
            for (int j = stack.size() - 1; j >= 0; j--) {
                if (stack.get(j).get().isFinishing()) { finish(j); changed = true; }
            }
            if (!changed) break;
        }
        if (ShadowToast.shownToastCount() > toasts) say("toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        for (; notes < all.size(); notes++)
            say("notification: " + all.get(notes).extras.get(Notification.EXTRA_TITLE) + ": " + all.get(notes).extras.get(Notification.EXTRA_TEXT));
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        PackageManager pm = app.getPackageManager();
        ComponentName c = intent.getComponent();
        if (c == null && intent.resolveActivity(pm) != null) c = intent.resolveActivity(pm);
        if (c == null || !c.getPackageName().equals(app.getPackageName()) && resolve(c) == null) {
            say("(opens outside the app: " + intent.getAction() + " " + intent.getDataString() + ")");
            return;
        }
        ActivityInfo info = resolve(c);
        int at = -1;
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).get().getClass().getName().equals(c.getClassName())) at = i;
        boolean singleTask = info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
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
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(cls, intent).setup();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).stop();
            stack.add(ac);
            intents.add(intent);
            say("-> " + cls.getSimpleName());
        } catch (Exception e) {
            say("could not start " + c.getClassName() + ": " + e);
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
        boolean top = i == stack.size();
        try {
            if (top) ac.pause().stop();
            ac.destroy();
        } catch (RuntimeException e) {
            say("error closing " + ac.get().getClass().getSimpleName() + ": " + e);
        }
        if (top && !stack.isEmpty()) {
            ActivityController<? extends Activity> prev = stack.get(stack.size() - 1);
            try {
                shadowOf(prev.get()).receiveResult(intent, shadowOf(ac.get()).getResultCode(), shadowOf(ac.get()).getResultIntent());
            } catch (RuntimeException notForResult) {
                // it was not started for a result
            }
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
            List<?> views = new ArrayList<>((List<?>) f.get(g.getMethod("getInstance").invoke(null)));
            View decor = stack.isEmpty() ? null : stack.get(stack.size() - 1).get().getWindow().getDecorView();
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
            if (i < ws.size() - 1 || stack.isEmpty())
                say(w.getClass().getName().contains("Popup") ? "pop-up:" : "dialog:");
            dump(w, 1);
        }
    }

    /** Shown and at least partly on the (tall) screen: not a pager's other page, not a hidden header. */
    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private void dump(View v, int depth) {
        if (!onScreen(v)) return;
        String id = idOf(v), text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        boolean show = !text.isEmpty() || v.isClickable() || id != null && !(v instanceof ViewGroup);
        if (show) {
            StringBuilder s = new StringBuilder("  ".repeat(depth)).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (!text.isEmpty()) s.append(" \"").append(text.replace("\n", "\\n")).append('"');
            if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) s.append(" hint=\"").append(((EditText) v).getHint()).append('"');
            if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
            if (!v.isEnabled()) s.append(" (disabled)");
            say(s.toString());
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), show ? depth + 1 : depth);
    }

    private String idOf(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A shown view by id, else by text, else by text part; "#N" picks the Nth match (from 1). */
    private View find(String what, boolean byIdOnly) {
        int n = 1, hash = what.lastIndexOf('#');
        if (hash > 0 && what.substring(hash + 1).matches("\\d+")) {
            n = Integer.parseInt(what.substring(hash + 1));
            what = what.substring(0, hash);
        }
        for (int mode = 0; mode < (byIdOnly ? 1 : 3); mode++) {
            List<View> found = new ArrayList<>();
            for (View w : windows()) collect(w, what, mode, found);
            if (found.size() >= n) return found.get(n - 1);
        }
        throw new IllegalArgumentException("no shown view \"" + what + "\"" + (n > 1 ? " #" + n : ""));
    }

    private void collect(View v, String what, int mode, List<View> out) {
        if (!onScreen(v)) return;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (mode == 0 ? what.equals(idOf(v)) : text != null && (mode == 1 ? text.equals(what) : text.contains(what))) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), what, mode, out);
    }

    private void click(View v) {
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        (c.isClickable() ? c : v).performClick();
    }

    private void back() {
        List<View> ws = windows();
        if (ws.isEmpty()) return;
        ws.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ws.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void say(String s) {
        System.out.println(s);
    }
}
