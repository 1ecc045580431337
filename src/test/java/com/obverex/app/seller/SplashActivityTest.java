/*
 * Tests the first-start privacy prompt. Accepting stores the agreement, runs the SDK setup that
 * installs the IM notification interceptor, and moves on to the login entry screen. Refusing
 * closes the screen without storing or starting anything. Each test relies on AppTest starting
 * with no stored agreement, because the splash screen skips the prompt once one is stored.
 */
package com.obverex.app.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obverex.app.seller.login.activity.LoginMainActivity;
import com.obverex.app.seller.rongyun.MyNotificationInterceptor;
import com.obverex.app.seller.sputils.MyPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.rong.imkit.config.RongConfigCenter;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstStartAcceptStoresAgreementRunsSdkInitAndOpensEntry() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The screen stays open while the prompt waits for an answer.
        assertFalse(splash.isFinishing());
        // A null interceptor shows that the SDK setup has not run before consent.
        assertNull(RongConfigCenter.notificationConfig().interceptor);

        splash.findViewById(R.id.btn_agree).performClick();

        assertTrue(MyPreferences.getInstance(splash).hasAgreePrivacyAgreement());
        assertTrue(RongConfigCenter.notificationConfig().interceptor instanceof MyNotificationInterceptor);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // No login is stored in this test, so the entry screen is LoginMainActivity.
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // asked once: the next start goes straight on
        SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
        // With the agreement now stored, the second splash screen moves on and finishes without
        // any tap.
        assertEquals(LoginMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void refuseClosesWithoutStoring() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.btn_refuse).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(MyPreferences.getInstance(splash).hasAgreePrivacyAgreement());
        // Null means that no activity was started at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
