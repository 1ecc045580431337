/*
 * Walks the personal and enterprise shop application forms from the join screen to the fake
 * backend, and checks the order in which each form reports missing fields. Helpers work the forms'
 * widgets: text fields, bottom picker wheels, time dialogs, the three-level region list, and photo
 * grids that pick a JPEG placed in FakeMediaStore. setUp registers that gallery and grants image
 * read permissions so the picker can list it. Submitted values are read back from state().apply,
 * and uploaded image URLs must start with COS.
 */
package com.obverex.app.seller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.FakeMediaStore;
import com.obverex.app.seller.R;
import com.obverex.app.seller.login.activity.JoinShopActivity;
import com.obverex.app.seller.login.activity.PersonalJoinActivity;
import com.obverex.app.seller.login.activity.QiYeJoinActivity;
import com.obverex.app.seller.login.activity.ZiZhiShenHeActivity;
import com.obverex.app.seller.utils.bottompickview.PickerScrollView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ShopApplyTest extends AppTest {
    /**
     * Prefix that every uploaded image URL must start with; assertPickedInOrder checks it.
     */
    private static final String COS = "https://cos.ap-nanjing.myqcloud.com/YOUR_BUCKET_NAME/image/";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FakeMediaStore.install();
        // Grants both the newer and the older image read permission, so the picker's check passes
        // whichever one the running SDK asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void tap(Activity a, int id) {
        // Idles before the click as well, so work left by the previous step has run and the view
        // is ready.
        waitIdle();
        a.findViewById(id).performClick();
        waitIdle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the started screen from the same intent, so any extras the caller set carry over.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        waitIdle();
        return screen;
    }

    private void submitShows(Activity a, String message) {
        tap(a, R.id.btn_submit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the item at index in the bottom wheel that the button opens. */
    private void wheel(Activity a, int button, int index) {
        tap(a, button);
        // The latest popup is the wheel this tap just opened.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        ((PickerScrollView) pop.getContentView().findViewById(R.id.picker_scroll_view)).setValue(index);
        pop.getContentView().findViewById(R.id.tv_picker_confirm).performClick();
        waitIdle();
    }

    private void time(Activity a, int button) {
        tap(a, button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitIdle();
    }

    /** Province, city and county: the first of each level. */
    private void region(Activity a) {
        tap(a, R.id.btn_area);
        // One list is refilled for each level, so clicking item 0 three times picks province, city
        // and county. The personal test expects ids "1", "11" and "111".
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_address);
        for (int level = 0; level < 3; level++) {
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            waitIdle();
        }
    }

    private void photo(Activity a, int grid, String name) throws Exception {
        // Adds a 400 x 400 JPEG as the newest row, so it is the picture that pick selects.
        FakeMediaStore.photo(app, name, 400, 400);
        RecyclerView rv = a.findViewById(grid);
        // Taps the grid's first cell to open the gallery, then lets pick choose and return the
        // photo.
        FakeMediaStore.openGallery(rv.findViewHolderForAdapterPosition(0).itemView);
        FakeMediaStore.pick(a);
    }

    private static void assertPickedInOrder(Map<String, Object> apply, String... fields) {
        for (int i = 1; i < fields.length; i++) {
            String before = String.valueOf(apply.get(fields[i - 1])), after = String.valueOf(apply.get(fields[i]));
            // Compares the last path segments, leading slash included, as strings. The stored
            // copies are named by the time they were picked, so rising names mean the fields
            // received photos in the order the test picked them.
            String beforeName = before.substring(before.lastIndexOf('/')), afterName = after.substring(after.lastIndexOf('/'));
            assertTrue(before + " / " + after, before.startsWith(COS) && beforeName.compareTo(afterName) < 0);
        }
    }

    /**
     * Fields shared by both forms; the region is chosen first, then the text fields and category
     * index 2.
     */
    private void fillShop(Activity a) {
        region(a);
        ((EditText) a.findViewById(R.id.et_shop_name)).setText("鲜果铺");
        ((EditText) a.findViewById(R.id.et_shop_introduce)).setText("时令水果");
        wheel(a, R.id.btn_shop_category, 2);
        ((EditText) a.findViewById(R.id.et_contact_name)).setText("李店主");
        ((EditText) a.findViewById(R.id.et_contact_tel)).setText("13700001111");
        ((EditText) a.findViewById(R.id.et_detail_address)).setText("天河路1号");
    }

    /**
     * Indices 0 and 6 are the first and last entries of the week wheel; both times keep the
     * dialog's default.
     */
    private void fillHours(Activity a) {
        wheel(a, R.id.btn_start_week, 0);
        wheel(a, R.id.btn_end_week, 6);
        time(a, R.id.btn_start_time);
        time(a, R.id.btn_end_time);
    }

    @Test
    public void personalApplicationWithPhotosReachesBackendAndShowsReview() throws Exception {
        JoinShopActivity join = Robolectric.setupActivity(JoinShopActivity.class);
        tap(join, R.id.btn_geren_kai);
        PersonalJoinActivity form = next(join, PersonalJoinActivity.class);
        fillShop(form);
        ((EditText) form.findViewById(R.id.real_name)).setText("李四");
        ((EditText) form.findViewById(R.id.id_card)).setText("440101199001011234");
        fillHours(form);
        photo(form, R.id.square_photo_recycler, "square.jpg");
        photo(form, R.id.rectangle_photo_recycler, "rectangle.jpg");
        photo(form, R.id.id_card_zheng, "front.jpg");
        photo(form, R.id.id_card_fan, "back.jpg");
        tap(form, R.id.btn_submit);
        // The form finishes only after a successful submission.
        waitFor(form::isFinishing);

        Map<String, Object> apply = state().apply;
        // Status 1 is the value that LoginTest's routing cases send to ZiZhiShenHeActivity.
        assertEquals(1, apply.get("status"));
        assertEquals("鲜果铺", apply.get("name"));
        // A personal application sends auth_type "0"; the enterprise test expects "1".
        assertEquals("0", apply.get("auth_type"));
        assertEquals("3", apply.get("category_id"));
        assertEquals("1", apply.get("province"));
        assertEquals("11", apply.get("city"));
        assertEquals("111", apply.get("county"));
        assertEquals("周一", apply.get("open_week"));
        assertEquals("周日", apply.get("close_week"));
        assertFalse(String.valueOf(apply.get("open_time")).isEmpty());
        // each photo went to its own field: the sandbox copies are named by the time they were picked
        assertPickedInOrder(apply, "logo", "logo_long", "idcard_front", "idcard_back");

        // the join screen hears SHANGJIA_RUZHU and shows the review state
        waitFor(join::isFinishing);
        ZiZhiShenHeActivity review = next(join, ZiZhiShenHeActivity.class);
        assertEquals("资质审核中，请耐心等待", ((TextView) review.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void enterpriseApplicationWithLicenceReachesBackend() throws Exception {
        JoinShopActivity join = Robolectric.setupActivity(JoinShopActivity.class);
        tap(join, R.id.btn_qiye_kai);
        QiYeJoinActivity form = next(join, QiYeJoinActivity.class);
        fillShop(form);
        ((EditText) form.findViewById(R.id.qiye_name)).setText("鲜果贸易有限公司");
        ((EditText) form.findViewById(R.id.qiye_daima)).setText("91440101MA5XXXXXXX");
        fillHours(form);
        photo(form, R.id.square_photo_recycler, "square.jpg");
        photo(form, R.id.rectangle_photo_recycler, "rectangle.jpg");
        photo(form, R.id.qiye_zhizhao, "licence.jpg");
        tap(form, R.id.btn_submit);
        waitFor(form::isFinishing);

        assertEquals("1", state().apply.get("auth_type"));
        assertEquals("鲜果贸易有限公司", state().apply.get("company_name"));
        assertPickedInOrder(state().apply, "logo", "logo_long", "company_license");
    }

    @Test
    public void personalFormStopsAtEachMissingField() {
        PersonalJoinActivity a = Robolectric.setupActivity(PersonalJoinActivity.class);
        // The form is opened directly, without the join screen; idling lets its loading finish
        // before the first submit.
        waitIdle();
        // Each submit reports only the first missing field in form order, and filling that field
        // moves the message on to the next.
        submitShows(a, "请选择地址");
        region(a);
        submitShows(a, "请输入店铺名称");
        ((EditText) a.findViewById(R.id.et_shop_name)).setText("鲜果铺");
        submitShows(a, "请输入店铺简介");
        ((EditText) a.findViewById(R.id.et_shop_introduce)).setText("时令水果");
        submitShows(a, "请选择店铺分类");
        wheel(a, R.id.btn_shop_category, 0);
        submitShows(a, "请输入联系人姓名");
        ((EditText) a.findViewById(R.id.et_contact_name)).setText("李店主");
        submitShows(a, "请输入联系人电话");
        ((EditText) a.findViewById(R.id.et_contact_tel)).setText("13700001111");
        submitShows(a, "请输入详细地址");
        ((EditText) a.findViewById(R.id.et_detail_address)).setText("天河路1号");
        submitShows(a, "请输入真实姓名");
        ((EditText) a.findViewById(R.id.real_name)).setText("李四");
        submitShows(a, "请输入身份证号码");
        ((EditText) a.findViewById(R.id.id_card)).setText("440101199001011234");
        submitShows(a, "请选择工作日起始");
        wheel(a, R.id.btn_start_week, 0);
        submitShows(a, "请选择工作日截止");
        // The end week is index 4 here; any chosen value clears the check.
        wheel(a, R.id.btn_end_week, 4);
        submitShows(a, "请选择起始时间");
        time(a, R.id.btn_start_time);
        submitShows(a, "请选择结束时间");
        time(a, R.id.btn_end_time);
        // With every text and wheel field set, the photos come last, starting with the square
        // logo.
        submitShows(a, "请上传正方形店铺logo");
    }

    @Test
    public void enterpriseFormStopsAtItsOwnMissingFields() throws Exception {
        QiYeJoinActivity a = Robolectric.setupActivity(QiYeJoinActivity.class);
        waitIdle();
        fillShop(a);
        // The enterprise form asks for its company fields after the shared shop fields are filled.
        submitShows(a, "请输入企业名称");
        ((EditText) a.findViewById(R.id.qiye_name)).setText("鲜果贸易有限公司");
        submitShows(a, "请输入企业统一社会信用代码");
        ((EditText) a.findViewById(R.id.qiye_daima)).setText("91440101MA5XXXXXXX");
        fillHours(a);
        photo(a, R.id.square_photo_recycler, "square.jpg");
        photo(a, R.id.rectangle_photo_recycler, "rectangle.jpg");
        // With both logo photos in place, the licence is the last requirement shown.
        submitShows(a, "请上传企业执照");
    }
}
