/*
 * Drives the shop deposit flow under Robolectric: the qualification review screen, the deposit
 * screen with its error and retry page, and the payment choice dialog. Each test writes the
 * application's "status" and "bond_status" into the shared state before it starts an activity,
 * because the screens read those fields when they load. payWith opens the deposit screen, checks
 * the price, taps confirm and then taps one pay row in the dialog the activity shows.
 * PayTask.answerNextPay sets what the next Alipay call answers, so it must be called before
 * payWith.
 */
package com.obverex.app.seller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alipay.sdk.app.PayTask;
import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.MyApplication;
import com.obverex.app.seller.R;
import com.obverex.app.seller.login.activity.ShopBaoZhengJinActivity;
import com.obverex.app.seller.login.activity.ZiZhiShenHeActivity;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


public class ShopDepositTest extends AppTest {

    @Before
    public void setUp() {
        // as SDKInit's WeChat registration leaves it
        MyApplication.wxapi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), null);
        // Status 2 is the value the review screen shows as passed, as
        // reviewStateLeadsToDepositOncePassed checks. bond_status 0 is the unpaid value that
        // alipayAndWechatAnswerUnpaid expects to stay unchanged.
        state().apply.put("status", 2);
        state().apply.put("bond_status", 0);
    }

    private static void tap(View v) {
        waitIdle();
        v.performClick();
        waitIdle();
    }

    /**
     * `way` is the view id of the pay row inside the dialog, such as R.id.ll_alipay. The activity
     * is returned still open so callers can check isFinishing on it.
     */
    private static ShopBaoZhengJinActivity payWith(int way) {
        ShopBaoZhengJinActivity a = Robolectric.setupActivity(ShopBaoZhengJinActivity.class);
        waitIdle();
        // Checking the price first makes a failed load fail here, instead of later as a null
        // dialog when confirm shows nothing.
        assertEquals("￥500.00", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        tap(a.findViewById(R.id.btn_confirm));
        // The dialog is found by a tag equal to the activity's simple class name.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(ShopBaoZhengJinActivity.class.getSimpleName());
        tap(dialog.getView().findViewById(way));
        return a;
    }

    @Test
    public void reviewStateLeadsToDepositOncePassed() {
        // Status 1 is the in-review value: the screen shows the waiting text and hides its next
        // button.
        state().apply.put("status", 1);
        ZiZhiShenHeActivity review = Robolectric.setupActivity(ZiZhiShenHeActivity.class);
        waitIdle();
        assertEquals("资质审核中，请耐心等待", ((TextView) review.findViewById(R.id.tv_state)).getText().toString());
        assertFalse(review.findViewById(R.id.btn_next).isShown());

        // A second activity is set up after status changes to 2. Its next button must start the
        // deposit screen.
        state().apply.put("status", 2);
        Activity passed = Robolectric.setupActivity(ZiZhiShenHeActivity.class);
        waitIdle();
        assertEquals("资质审核已通过", ((TextView) passed.findViewById(R.id.tv_state)).getText().toString());
        tap(passed.findViewById(R.id.btn_next));
        assertEquals(ShopBaoZhengJinActivity.class.getName(), shadowOf(passed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShopNotYetPassedShowsTheErrorPageWhoseRetryAsksAgain() {
        state().apply.put("status", 1);
        ShopBaoZhengJinActivity a = Robolectric.setupActivity(ShopBaoZhengJinActivity.class);
        waitIdle();
        // The loop walks up from the price view to the enclosing LoadingLayout. Child 2 of that
        // layout is the page the assertions treat as the error view.
        View price = a.findViewById(R.id.tv_price), wrap = price;
        while (!(wrap instanceof LoadingLayout)) wrap = (View) wrap.getParent();
        View error = ((LoadingLayout) wrap).getChildAt(2);
        assertFalse(price.isShown());
        assertTrue(error.isShown());

        // Status is set to passed before the retry tap, so the repeated request succeeds and the
        // price shows again in the same activity.
        state().apply.put("status", 2);
        tap(error);
        assertTrue(price.isShown());
    }

    @Test
    public void alipayAndWechatAnswerUnpaid() {
        ShopBaoZhengJinActivity a = payWith(R.id.ll_alipay);
        // The pay answer is awaited with waitFor rather than one idle. With no answer queued the
        // screen shows the failure toast and stays open.
        waitFor(() -> "支付失败,请重新下单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        ShopBaoZhengJinActivity b = payWith(R.id.ll_wechat);
        // the BondPay prepay reaches WeChat, which is not on the device: nothing is paid
        assertTrue(WXAPIFactory.lastReq.prepayId.startsWith("wxbond"));
        assertFalse(b.isFinishing());
        // No pay way completed, so bond_status is still the 0 written in setUp.
        assertEquals(0, state().apply.get("bond_status"));
    }

    @Test
    public void paidAnswerClosesTheDepositScreen() {
        // The answer queued here leads the screen to show its success toast and then finish.
        PayTask.answerNextPay("9000");
        ShopBaoZhengJinActivity a = payWith(R.id.ll_alipay);
        waitFor(a::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
