/*
 * Drives the login screens against AppTest's fake backend. It covers requesting a code and logging
 * in, the local field checks that show toasts, the expired-token path, and routing by shop
 * application status. Tests fill the form through fill, tap through click, and use waitFor where a
 * backend reply has to arrive. The backend's state() is read to learn issued codes, tokens and
 * application data, and edited to choose what the server answers.
 */
package com.obverex.app.seller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.MainActivity;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.base.BaseWebActivity;
import com.obverex.app.seller.login.activity.JoinShopActivity;
import com.obverex.app.seller.login.activity.LoginActivity;
import com.obverex.app.seller.login.activity.LoginMainActivity;
import com.obverex.app.seller.login.activity.ShopBaoZhengJinActivity;
import com.obverex.app.seller.login.activity.ZiZhiShenHeActivity;
import com.obverex.app.seller.utils.AppURL;
import com.obverex.app.seller.utils.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class LoginTest extends AppTest {

    /**
     * setupActivity takes the screen through create, start and resume before it is returned.
     */
    private LoginActivity open() {
        return Robolectric.setupActivity(LoginActivity.class);
    }

    /** Taps a bound view; idling lets butterknife's click debounce open again for the next tap. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Only the main looper is idled here; backend replies still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets all three fields every time, so passing "" clears one.
     */
    private void fill(LoginActivity a, String phone, String code, boolean agree) {
        ((EditText) a.findViewById(R.id.cet_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.cet_code)).setText(code);
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(agree);
    }

    @Test
    public void goodCodeLogsInAndStoresUser() {
        LoginActivity a = open();
        fill(a, PHONE, "", false);
        click(a, R.id.tv_yanzhengma);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code has been sent, the request button stays disabled.
        assertFalse(a.findViewById(R.id.tv_yanzhengma).isEnabled());

        // Uses the code the fake backend issued for PHONE during the request above.
        fill(a, PHONE, state().smsCodes.get(PHONE), true);
        click(a, R.id.btn_login);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(UserManager.IS_LOGIN);
        // The token UserManager now holds maps back to the user with this phone number.
        assertEquals(PHONE, state().userByToken(UserManager.getToken()).get("mobile"));
    }

    @Test
    public void aLoginWhileTheImIsStillConnectedIsStoredToo() {
        goodCodeLogsInAndStoresUser();
        UserManager.logout();
        // Clears toasts, so the second run's waitFor cannot pass on the toast the first run left.
        ShadowToast.reset();
        goodCodeLogsInAndStoresUser();
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginActivity a = open();
        // No code was requested, so the backend rejects this one and its message is shown as a
        // toast.
        fill(a, PHONE, "000000", true);
        click(a, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(UserManager.IS_LOGIN);
    }

    @Test
    public void phoneMustHaveElevenDigits() {
        LoginActivity a = open();
        // A seven-digit number is rejected locally: the toast is there without any waiting, and
        // the button stays enabled.
        fill(a, "1380013", "", false);
        click(a, R.id.tv_yanzhengma);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.tv_yanzhengma).isEnabled());

        // Clears the earlier toast, so the next assertion cannot pass on the same text left over.
        ShadowToast.reset();
        // An empty phone fails the same check, even with a code and a ticked agreement.
        fill(a, "", "123456", true);
        click(a, R.id.btn_login);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCodeIsRefused() {
        LoginActivity a = open();
        fill(a, PHONE, "", true);
        click(a, R.id.btn_login);
        assertEquals("请正确输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementMustBeTicked() {
        LoginActivity a = open();
        fill(a, PHONE, "123456", false);
        click(a, R.id.btn_login);
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        // Lets anything the click posted run before confirming that no login happened.
        waitIdle();
        assertFalse(UserManager.IS_LOGIN);
    }

    @Test
    public void expiredTokenSendsBackToLogin() {
        login();
        // Clearing the tokens makes the stored token unknown to the backend.
        state().tokens.clear();
        // Any authenticated request triggers the check; here it is shop info with a null callback.
        HttpUtils.postHttpMessage(AppURL.user_shopinfo, new HashMap<>(), Basebean.class, null);
        // The login screen is started from the application, not from an activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.IS_LOGIN);
    }

    @Test
    public void logInOpensLoginScreen() {
        LoginMainActivity a = Robolectric.setupActivity(LoginMainActivity.class);
        click(a, R.id.btn_login);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void openShopRoutesByStatusBond() {
        // Each case is {status, bond_status, expected screen}. For example {2, 0} goes to
        // ShopBaoZhengJinActivity, while {2, 1} goes to BaseWebActivity carrying the application's
        // url.
        Object[][] cases = {{0, 0, JoinShopActivity.class}, {1, 0, ZiZhiShenHeActivity.class}, {2, 0, ShopBaoZhengJinActivity.class},
                {2, 1, BaseWebActivity.class}, {3, 0, JoinShopActivity.class}, {4, 0, JoinShopActivity.class}};
        LoginMainActivity a = Robolectric.setupActivity(LoginMainActivity.class);
        for (Object[] c : cases) {
            // The same screen is reused for every case. getNextStartedActivity consumes each
            // launch, so the next waitFor waits for a fresh one.
            synchronized (state()) {
                state().apply.put("status", c[0]);
                state().apply.put("bond_status", c[1]);
            }
            click(a, R.id.btn_kaidian);
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals("status " + c[0] + "/" + c[1], ((Class<?>) c[2]).getName(), next.getComponent().getClassName());
            if (c[2] == BaseWebActivity.class) assertEquals(state().apply.get("url"), next.getStringExtra("url"));
        }
    }
}
