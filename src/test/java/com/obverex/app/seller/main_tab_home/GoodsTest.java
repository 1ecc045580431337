/*
 * Covers goods categories and shelf state for a logged-in seller, checking each UI action against
 * the categories and goods in the shared state. Three static helpers are shared with FinanceTest
 * and ReviewStatisticsTest. click taps a view and then idles the main looper, row forces a 480 by
 * 4000 layout so a position has a bound view holder, and text reads a TextView's string. Category
 * edits go through openEdit, which starts the edit screen from the intent the list screen fired,
 * so whatever that intent carries reaches the edit screen.
 */
package com.obverex.app.seller.main_tab_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.base.BaseWebActivity;
import com.obverex.app.seller.main_tab_home.activity.EditGoodsCategroyActivity;
import com.obverex.app.seller.main_tab_home.activity.GoodsCategoryActivity;
import com.obverex.app.seller.main_tab_home.activity.GoodsManagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** Jobs 8 and 9: goods categories, goods on and off the shelf. */
public class GoodsTest extends AppTest {

    @Before
    public void setUp() {
        // Every screen here loads data for the logged-in seller.
        login();
    }

    /** A tap, then the main looper runs, as butterknife's click debouncing waits for it. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row views of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // Exact measure specs make the RecyclerView lay out its rows. A position lower than 4000
        // px has no holder, so itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private EditGoodsCategroyActivity openEdit(GoodsCategoryActivity list, View button) {
        click(button);
        Intent next = shadowOf(list).getNextStartedActivity();
        // Building from the captured intent keeps its extras. That is how an existing row opens
        // with its name filled in, while setupActivity in emptyCategoryNameIsRefused starts a
        // blank edit.
        EditGoodsCategroyActivity edit = Robolectric.buildActivity(EditGoodsCategroyActivity.class, next).setup().get();
        waitIdle();
        return edit;
    }

    /**
     * Returns the first category whose name matches, or null when none does, reading the list
     * under the state's lock.
     */
    private Map<String, Object> category(String name) {
        synchronized (state()) {
            for (Map<String, Object> c : state().categories) if (name.equals(c.get("name"))) return c;
        }
        return null;
    }

    @Test
    public void categoryIsAddedRenamedAndDeleted() {
        GoodsCategoryActivity a = Robolectric.setupActivity(GoodsCategoryActivity.class);
        waitIdle();
        RecyclerView list = a.findViewById(R.id.recycler_goods);
        // The seed holds three categories, so a new one lands at row 3.
        assertEquals(3, list.getAdapter().getItemCount());

        EditGoodsCategroyActivity edit = openEdit(a, a.findViewById(R.id.ll_add_category));
        // A new category has nothing to delete, so the delete button is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.btn_delete).getVisibility());
        ((EditText) edit.findViewById(R.id.et_name)).setText("蔬菜");
        ((EditText) edit.findViewById(R.id.et_miaoshu)).setText("当日鲜蔬");
        ((EditText) edit.findViewById(R.id.et_sort)).setText("9");
        click(edit.findViewById(R.id.btn_save));
        waitIdle();
        assertTrue(edit.isFinishing());
        assertEquals("当日鲜蔬", category("蔬菜").get("name_alias"));
        assertEquals(4, list.getAdapter().getItemCount());
        // The list refreshes without reopening, and the new row is labelled with the 分类名称： prefix.
        assertEquals("分类名称：蔬菜", text(row(list, 3), R.id.textView17));

        edit = openEdit(a, row(list, 3));
        assertEquals("蔬菜", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("时令蔬菜");
        click(edit.findViewById(R.id.btn_save));
        waitIdle();
        // A rename changes the same entry: the old name is gone, the count stays 4, and row 3
        // shows the new name.
        assertNull(category("蔬菜"));
        assertEquals("分类名称：时令蔬菜", text(row(list, 3), R.id.textView17));

        edit = openEdit(a, row(list, 3));
        click(edit.findViewById(R.id.btn_delete));
        // Delete asks for confirmation first, and only the positive button removes the category,
        // bringing the count back to 3.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitIdle();
        assertNull(category("时令蔬菜"));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyCategoryNameIsRefused() {
        int before = state().categories.size();
        EditGoodsCategroyActivity edit = Robolectric.setupActivity(EditGoodsCategroyActivity.class);
        click(edit.findViewById(R.id.btn_save));
        waitIdle();
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // A blank name sends nothing, so the category count equals the count read before the
        // screen opened.
        assertEquals(before, state().categories.size());
    }

    @Test
    public void itemIsShelvedAndBatchUnshelved() {
        GoodsManagerActivity a = Robolectric.setupActivity(GoodsManagerActivity.class);
        waitIdle();
        RecyclerView tabs = a.findViewById(R.id.recycler_tab), goods = a.findViewById(R.id.recycler_goods);
        // The first tab shows the first seeded category, whose three goods fill the goods list.
        assertEquals("热销水果", text(row(tabs, 0), R.id.tv_name));
        assertEquals(3, goods.getAdapter().getItemCount());

        // goods 3 is off the shelf: shelve it
        assertEquals(View.VISIBLE, row(goods, 2).findViewById(R.id.layout_yixiajia).getVisibility());
        click(row(goods, 2).findViewById(R.id.btn_shangjia));
        waitIdle();
        // is_shelves is stored as the string "1" or "0", not as a number.
        assertEquals("1", state().goods.get(2).get("is_shelves"));
        assertEquals(View.GONE, row(goods, 2).findViewById(R.id.layout_yixiajia).getVisibility());

        // tick goods 1 and 2 and take them off together
        click(row(goods, 0).findViewById(R.id.checkbox));
        click(row(goods, 1).findViewById(R.id.checkbox));
        // Batch unshelve acts only on the ticked rows 0 and 1, so goods index 2 keeps the "1" it
        // was given above.
        click(a.findViewById(R.id.btn_pi_xiajia));
        waitIdle();
        assertEquals("0", state().goods.get(0).get("is_shelves"));
        assertEquals("0", state().goods.get(1).get("is_shelves"));
        assertEquals("1", state().goods.get(2).get("is_shelves"));
        // An unshelved row shows its shelve button again.
        assertEquals(View.VISIBLE, row(goods, 1).findViewById(R.id.btn_shangjia).getVisibility());

        // another category shows its own goods
        click(row(tabs, 1));
        waitIdle();
        assertEquals("鲜榨橙汁 350ml", text(row(goods, 0), R.id.tv_goods_name));

        click(a.findViewById(R.id.btn_goods_center));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The goods centre opens the web screen with a URL that carries the seller's token as a
        // query parameter.
        assertTrue(web.getStringExtra("url").contains("s=user/ShopToken&token="));
    }

    @Test
    public void aCategoryChangeAfterLoadingMoreShowsTheFirstPageAgain() {
        GoodsManagerActivity a = Robolectric.setupActivity(GoodsManagerActivity.class);
        waitIdle();
        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh)).autoLoadMore();
        // The one-second clock advance lets the load-more animation and its delayed request run
        // before the state is edited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitIdle();
        synchronized (state()) {
            state().goods.get(0).put("title", "冰糖橙");
        }
        // The title of goods 0 changes in the state first. Row 0 can only show it if the
        // category-change event reloads the first page from the state, instead of keeping the rows
        // already loaded.
        EventBus.getDefault().post(new MyEvent(ConstantsFiled.CHANGE_GOODS_CATEGROY));
        waitIdle();
        assertEquals("冰糖橙", text(row(a.findViewById(R.id.recycler_goods), 0), R.id.tv_goods_name));
    }

    @Test
    public void batchWithNothingTickedSendsNothing() {
        // The goods list is snapshot as a string so any change from a batch request would show.
        String before = state().goods.toString();
        GoodsManagerActivity a = Robolectric.setupActivity(GoodsManagerActivity.class);
        waitIdle();
        click(a.findViewById(R.id.btn_pi_shangjia));
        assertEquals("请选择要操作的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(before, state().goods.toString());
    }
}
