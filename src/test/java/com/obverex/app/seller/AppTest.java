package com.obverex.app.seller;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.obverex.app.seller.login.bean.LoginBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base of the app's Robolectric tests: a fresh backend replacement per test class (on
 * ${backend.ip}:443), a logged-in seller on demand, and waiting for network answers, which come
 * back through worker threads and then the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seller whose shop the backend starts with. */
    public static final String PHONE = "13800138000";
    /**
     * The count of work that pending() adds to the backend's in-flight requests.
     */
    private static final AtomicInteger scheduled = new AtomicInteger();

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
        // counts RxJava work that is scheduled but not run yet (requests on io, answers on main)
        RxJavaPlugins.setScheduleHandler(r -> {
            scheduled.incrementAndGet();
            // The decrement sits in finally so a task that throws still lowers the count;
            // otherwise waitIdle would run to its 15 s limit.
            return () -> {
                try { r.run(); } finally { scheduled.decrementAndGet(); }
            };
        });
    }

    @AfterClass
    public static void stopBackend() {
        // Removed so later test classes do not count through a stale handler.
        RxJavaPlugins.setScheduleHandler(null);
        Backend.stop();
    }

    /**
     * butterknife turns clicks back on from a message on the main looper; a test that ends just
     * after a click leaves them off for every later test, as that message is dropped with it.
     */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The backend's data, e.g. state().shop.get("name") or state().smsCodes.get(PHONE). */
    public static State state() {
        return Backend.get().state;
    }

    /** Logs the seller in as the app does after SmsLogin: its LoginBean saved with LitePal, UserManager reloaded. */
    public static LoginBean login() {
        return login(PHONE);
    }

    public static LoginBean login(String phone) {
        Gson gson = new Gson();
        LoginBean user;
        // Holds the same lock as the console's changes to state().
        synchronized (state()) {
            // A JSON round trip makes an independent LoginBean from the backend's record.
            user = gson.fromJson(gson.toJson(state().login(phone)), LoginBean.class);
        }
        user.setLogin(true);
        user.save();
        // The bean is saved before this call so the reload can see it.
        UserManager.initData();
        return user;
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            // Network answers arrive as messages on the main looper; idle() runs those already
            // posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the condition");
            // A short sleep lets worker threads move the next answer along.
            sleep(10);
        }
    }

    /** Runs the main looper until no request is pending and nothing more arrives for 200 ms (at most 15 s). */
    public static void waitIdle() {
        long end = System.currentTimeMillis() + 15_000, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Any pending work restarts the 200 ms quiet window. Unlike waitFor, this returns
            // without failing when 15 s pass.
            if (pending() > 0) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 200) return;
            sleep(10);
        }
    }

    private static int pending() {
        // Three sources: RxJava tasks not yet run, the backend's open requests, and OkHttp calls
        // queued or running.
        int n = scheduled.get() + Backend.get().inflight.get();
        try {
            ExecutorService ex = OkGo.getInstance().getOkHttpClient().dispatcher().executorService();
            if (ex instanceof ThreadPoolExecutor)
                n += (int) (((ThreadPoolExecutor) ex).getTaskCount() - ((ThreadPoolExecutor) ex).getCompletedTaskCount());
        } catch (RuntimeException ignored) {
            // OkGo not set up yet
        }
        return n;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the caller's loop keeps going.
            Thread.currentThread().interrupt();
        }
    }
}
