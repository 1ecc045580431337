/*
 * Covers the seller's "mine" screens under Robolectric against the fake backend state: shop name
 * and notice editing, head and sign image upload, phone number change, and the mine tab with
 * logout. Each test checks input validation by its toast, then lets the save finish and reads the
 * stored value back from state(). Where a screen is started for a result, started() builds it from
 * the host's recorded intent, and returnResult() later feeds its result back so the host can
 * redraw. setUp installs FakeMediaStore and grants the media permissions that the photo tests rely
 * on.
 */
package com.obverex.app.seller.main_tab_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.FakeMediaStore;
import com.obverex.app.seller.MainActivity;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.login.activity.LoginMainActivity;
import com.obverex.app.seller.main_tab_mine.activity.ChangePhonNumActivity;
import com.obverex.app.seller.main_tab_mine.activity.DianPuDianZhaoActivity;
import com.obverex.app.seller.main_tab_mine.activity.ShopGongGaoActivity;
import com.obverex.app.seller.main_tab_mine.activity.ShopInfoActivity;
import com.obverex.app.seller.main_tab_mine.activity.ShopMangeActivity;
import com.obverex.app.seller.main_tab_mine.activity.ShopNameActivity;
import com.obverex.app.seller.main_tab_mine.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MineTabTest extends AppTest {
    /**
     * Prefix that every uploaded image URL saved in the shop state must start with; the image
     * tests wait on it.
     */
    private static final String COS = "https://cos.ap-nanjing.myqcloud.com/YOUR_BUCKET_NAME/image/";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        login();
        FakeMediaStore.install();
        // Granted up front so picking a photo goes straight to the gallery without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Waits before the click so earlier requests have settled, and after it so the work the click
     * started has finished.
     */
    private static void tap(Activity a, int id) {
        waitIdle();
        a.findViewById(id).performClick();
        waitIdle();
    }

    /** Runs the screen that host started for a result. */
    private static <T extends Activity> T started(Activity host, Class<T> type) {
        // peek leaves the intent recorded, so returnResult can still take it later with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(host).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the very same intent, so any extras the host put in reach the screen.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        waitIdle();
        return screen;
    }

    /**
     * Consumes the host's recorded request and delivers the screen's result code and data to it,
     * as the system would when the screen finishes.
     */
    private static void returnResult(Activity host, Activity screen) {
        ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(r.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitIdle();
    }

    private static void pickPhoto(FragmentActivity a) throws Exception {
        // The photo-source dialog is found by the tag "8" under which the screen adds it; the
        // gallery is then opened from its photo option and FakeMediaStore returns the picked image
        // to the activity.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("8");
        FakeMediaStore.openGallery(dialog.getView().findViewById(R.id.tv_photo));
        FakeMediaStore.pick(a);
    }

    @Test
    public void nameIsCheckedSavedAndShownOnReturn() {
        ShopInfoActivity info = Robolectric.setupActivity(ShopInfoActivity.class);
        tap(info, R.id.ll_shop_name);
        ShopNameActivity name = started(info, ShopNameActivity.class);
        EditText field = name.findViewById(R.id.cet_shop_name);
        // The field starts prefilled with the current name from the backend.
        assertEquals("晨星小店", field.getText().toString());
        // A single space must count as empty, so the screen trims before checking.
        field.setText(" ");
        tap(name, R.id.btn_confirm);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());

        field.setText("晨星水果店");
        tap(name, R.id.btn_confirm);
        // The save is asynchronous; the screen finishes only after the backend accepts the name.
        waitFor(name::isFinishing);
        assertEquals("晨星水果店", state().shop.get("name"));
        // Feeding the result back must make the info screen show the new name without being
        // reopened.
        returnResult(info, name);
        assertEquals("晨星水果店", ((TextView) info.findViewById(R.id.tv_shop_name)).getText().toString());
    }

    @Test
    public void noticeIsCheckedSavedAndShownAgain() {
        ShopGongGaoActivity notice = Robolectric.setupActivity(ShopGongGaoActivity.class);
        waitIdle();
        EditText field = notice.findViewById(R.id.cet_shop_gonggao);
        assertEquals("本店满30元起送", field.getText().toString());
        // An empty notice must be rejected with a toast, and nothing is saved.
        field.setText("");
        tap(notice, R.id.btn_confirm);
        assertEquals("请输入店铺公告", ShadowToast.getTextOfLatestToast());

        field.setText("今日水果八折");
        tap(notice, R.id.btn_confirm);
        waitFor(notice::isFinishing);
        assertEquals("今日水果八折", state().shop.get("notice"));
        // A fresh screen loads the notice from the backend, which proves it was stored and not
        // only kept on the old screen.
        ShopGongGaoActivity again = Robolectric.setupActivity(ShopGongGaoActivity.class);
        waitIdle();
        assertEquals("今日水果八折", ((EditText) again.findViewById(R.id.cet_shop_gonggao)).getText().toString());
    }

    @Test
    public void headImageIsCroppedUploadedAndSaved() throws Exception {
        // A 640 by 480 photo, so the head image must be cropped before it is uploaded.
        FakeMediaStore.photo(app, "head.jpg", 640, 480);
        ShopInfoActivity info = Robolectric.setupActivity(ShopInfoActivity.class);
        tap(info, R.id.ll_head_img);
        pickPhoto(info);
        // The logo only gets a prefixed URL after the upload and the save both succeed.
        waitFor(() -> String.valueOf(state().shop.get("logo")).startsWith(COS));
        // Lets the local user record catch up, so its avatar matches the saved logo.
        waitIdle();
        assertEquals(state().shop.get("logo"), UserManager.getUser().getAvatar());
    }

    @Test
    public void signImageIsPickedUploadedAndSaved() throws Exception {
        // A wide 750 by 300 photo for the shop sign. Unlike the head image, the sign is saved only
        // when confirm is pressed.
        FakeMediaStore.photo(app, "sign.jpg", 750, 300);
        DianPuDianZhaoActivity sign = Robolectric.setupActivity(DianPuDianZhaoActivity.class);
        tap(sign, R.id.btn_edit_pic);
        pickPhoto(sign);
        tap(sign, R.id.btn_confirm);
        waitFor(sign::isFinishing);
        assertTrue(String.valueOf(state().shop.get("logo_long")).startsWith(COS));
    }

    @Test
    public void phoneChangeNeedsAGoodNumberAndItsCode() {
        ShopMangeActivity manage = Robolectric.setupActivity(ShopMangeActivity.class);
        tap(manage, R.id.ll_change_phone);
        ChangePhonNumActivity change = started(manage, ChangePhonNumActivity.class);
        EditText phone = change.findViewById(R.id.cet_phone);
        // A seven-digit number must be refused before any code is requested.
        phone.setText("1390000");
        tap(change, R.id.tv_yanzhengma);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());

        phone.setText("13900009999");
        tap(change, R.id.tv_yanzhengma);
        // Reads the code the fake backend issued for this number, so the test can enter the right
        // one and also a wrong one.
        String code = state().smsCodes.get("13900009999");
        // With no code entered, the screen rejects the input itself, giving a different toast from
        // the backend's wrong-code answer.
        tap(change, R.id.btn_login);
        assertEquals("请正确输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.cet_code)).setText("000000".equals(code) ? "111111" : "000000");
        tap(change, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.cet_code)).setText(code);
        tap(change, R.id.btn_login);
        waitFor(change::isFinishing);
        // The backend stores the new number before the screen finishes, and the returned result
        // must then refresh the manage screen.
        assertEquals("13900009999", state().shop.get("mobile"));
        returnResult(manage, change);
        assertEquals("13900009999", ((TextView) manage.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void mineTabShowsShopAndServicePhoneAndLogsOut() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Switches to the fourth tab, which holds MineFragment.
        tap(main, R.id.rb_four);
        // The service phone comes from a backend call, so the test polls until it is shown.
        waitFor(() -> "400-800-1234".equals(((TextView) main.findViewById(R.id.tv_kefu_phone)).getText().toString()));
        // The view is taken from MineFragment, because the home fragment also has a view with the
        // id tv_shop_name.
        View mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
        assertEquals(UserManager.getUser().getUsername(), ((TextView) mine.findViewById(R.id.tv_shop_name)).getText().toString());
        tap(main, R.id.ll_shop_manage);
        assertEquals(ShopMangeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.ll_kefu);
        assertEquals("tel:400-800-1234", shadowOf(main).getNextStartedActivity().getData().toString());

        // Logout must clear the stored user, start the login screen and finish MainActivity.
        tap(main, R.id.btn_logout);
        assertNull(UserManager.getUser());
        assertEquals(LoginMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
