/*
 * Checks the finance screens against the shared state for a logged-in seller: the wallet log and
 * its date-range filter, the balance details list, withdrawal limits, and adding a bank card.
 * chooseRange is also used by ReviewStatisticsTest. The caller first clicks the button that shows
 * the range dialog, then chooseRange finds the dialog by tag, sets the year, month and day pickers
 * of both wheels and presses sure. click, row and text come from GoodsTest. Each refused input is
 * checked by the latest toast text and by the state staying as it was.
 */
package com.obverex.app.seller.main_tab_home;

import static com.obverex.app.seller.main_tab_home.GoodsTest.click;
import static com.obverex.app.seller.main_tab_home.GoodsTest.row;
import static com.obverex.app.seller.main_tab_home.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obverex.app.seller.AppTest;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.dialog.BottomChooseStartEndDateDialog;
import com.obverex.app.seller.main_tab_home.activity.AddBankCardIDActivity;
import com.obverex.app.seller.main_tab_home.activity.BankCardManageActivity;
import com.obverex.app.seller.main_tab_home.activity.CaiWuManageActivity;
import com.obverex.app.seller.main_tab_home.activity.TiXianActivity;
import com.obverex.app.seller.main_tab_home.activity.YuEMingXiActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

/** Job 10: wallet log, withdrawal, balance details, bank card. */
public class FinanceTest extends AppTest {

    @Before
    public void setUp() {
        // Each test needs a logged-in seller, because the checks find the seller in the state by
        // UserManager.getToken().
        login();
    }

    /** Opens the range dialog (tag as shown), sets both wheels and presses sure. */
    static BottomChooseStartEndDateDialog chooseRange(FragmentManager fm, String tag, LocalDate start, LocalDate end) {
        // Idling first lets the dialog shown by the caller's click attach before the lookup by
        // tag.
        waitIdle();
        BottomChooseStartEndDateDialog d = (BottomChooseStartEndDateDialog) fm.findFragmentByTag(tag);
        setWheel(d.getView().findViewById(R.id.wheel_start), start);
        setWheel(d.getView().findViewById(R.id.wheel_end), end);
        click(d.getView().findViewById(R.id.tv_sure));
        waitIdle();
        return d;
    }

    /**
     * Children 0, 1 and 2 of a wheel are taken as the year, month and day pickers. They get the
     * year, the 1-based month (3 for March) and the day of the month.
     */
    private static void setWheel(ViewGroup wheel, LocalDate date) {
        ((NumberPicker) wheel.getChildAt(0)).setValue(date.getYear());
        ((NumberPicker) wheel.getChildAt(1)).setValue(date.getMonthValue());
        ((NumberPicker) wheel.getChildAt(2)).setValue(date.getDayOfMonth());
    }

    /**
     * Scans every adapter position, laying out the list through row. In these rows tv_time carries
     * the entry's message text, so that text is what is compared with msg.
     */
    private static boolean listHas(RecyclerView list, String msg) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (msg.equals(text(row(list, i), R.id.tv_time))) return true;
        return false;
    }

    @Test
    public void dateRangeNarrowsWalletLog() {
        CaiWuManageActivity a = Robolectric.setupActivity(CaiWuManageActivity.class);
        waitIdle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The shown balance must match the state's normal_money string exactly, so any change in
        // formatting fails here.
        assertEquals(state().wallet.get("normal_money"), ((TextView) a.findViewById(R.id.tv_account_yu_e)).getText().toString());
        // the seeded withdrawal was three days ago: not in today's log
        assertFalse(listHas(list, "提现到银行卡"));

        LocalDate today = LocalDate.now();
        click(a.findViewById(R.id.btn_choose_start_end_time));
        // The range runs from three days back to today, inclusive. That reaches the seeded
        // withdrawal that today's default log leaves out.
        chooseRange(a.getSupportFragmentManager(), "5", today.minusDays(3), today);
        assertTrue(listHas(list, "提现到银行卡"));
        // The label is the two ISO dates from LocalDate.toString joined by 至. For a today of D it
        // reads "D-3至D" in yyyy-MM-dd form.
        assertEquals(String.format("%s至%s", today.minusDays(3), today), ((TextView) a.findViewById(R.id.tv_start_end_time)).getText().toString());

        // balance details list every entry
        YuEMingXiActivity all = Robolectric.setupActivity(YuEMingXiActivity.class);
        waitIdle();
        // The first load is expected to show the log size capped at 10: 14 entries give 10 rows,
        // and 6 give 6.
        assertEquals(Math.min(10, state().walletLog.size()), ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void endBeforeStartIsRefused() {
        CaiWuManageActivity a = Robolectric.setupActivity(CaiWuManageActivity.class);
        click(a.findViewById(R.id.btn_choose_start_end_time));
        LocalDate today = LocalDate.now();
        // The end date is one day before the start, so the dialog must stay added and the range
        // label must not take a 至 text.
        BottomChooseStartEndDateDialog d = chooseRange(a.getSupportFragmentManager(), "5", today, today.minusDays(1));
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isAdded());
        assertFalse(((TextView) a.findViewById(R.id.tv_start_end_time)).getText().toString().contains("至"));
    }

    @Test
    public void withdrawalIsCheckedAgainstMinimumAndBalance() {
        synchronized (state()) {
            // The seller gets a bank account in the state before the withdrawal screen opens.
            state().userByToken(UserManager.getToken()).put("bank_accounts", "6222000011112222");
        }
        CaiWuManageActivity caiwu = Robolectric.setupActivity(CaiWuManageActivity.class);
        waitIdle();
        click(caiwu.findViewById(R.id.btn_tixian));
        assertEquals(TiXianActivity.class.getName(), shadowOf(caiwu).getNextStartedActivity().getComponent().getClassName());

        TiXianActivity a = Robolectric.setupActivity(TiXianActivity.class);
        waitIdle();
        // The seeded balance of 1280.50 is the upper limit for the amounts below.
        assertEquals("1280.50", ((TextView) a.findViewById(R.id.tv_yu_e)).getText().toString());
        EditText money = a.findViewById(R.id.et_money);
        // Three refusals in turn: an empty amount, 0.5 below the 1.00 minimum, and 1280.51, one
        // cent over the balance. Each must toast its text, and none may create a withdrawal.
        String[][] refused = {{"", "请输入正确的提现金额"}, {"0.5", "提现金额不能低于1.00元"}, {"1280.51", "可提现余额不足"}};
        for (String[] r : refused) {
            money.setText(r[0]);
            click(a.findViewById(R.id.btn_tixian));
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(state().withdrawals.isEmpty());

        // 1280.50 minus 80.50 leaves 1200.00. That is the balance expected both in the state and
        // on the still-open finance screen.
        money.setText("80.50");
        click(a.findViewById(R.id.btn_tixian));
        waitIdle();
        assertTrue(a.isFinishing());
        assertEquals("1200.00", state().wallet.get("normal_money"));
        // the finance screen hears of it and shows the new balance
        assertEquals("1200.00", ((TextView) caiwu.findViewById(R.id.tv_account_yu_e)).getText().toString());
    }

    @Test
    public void bankCardIsSavedToBackend() {
        CaiWuManageActivity caiwu = Robolectric.setupActivity(CaiWuManageActivity.class);
        click(caiwu.findViewById(R.id.btn_bank_card));
        assertEquals(AddBankCardIDActivity.class.getName(), shadowOf(caiwu).getNextStartedActivity().getComponent().getClassName());

        AddBankCardIDActivity a = Robolectric.setupActivity(AddBankCardIDActivity.class);
        // ids and values are parallel arrays: the same index fills one field.
        int[] ids = {R.id.cet_name, R.id.cet_kaihuhang, R.id.cet_yinhang_num, R.id.cet_ali_name, R.id.cet_ali_zhanghao};
        String[] values = {"王店长", "招商银行", "6225880012345678", "王店长", "13800138000"};
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
        click(a.findViewById(R.id.btn_confirm));
        waitIdle();
        assertTrue(a.isFinishing());
        Map<String, Object> seller = state().userByToken(UserManager.getToken());
        assertEquals("6225880012345678", seller.get("bank_accounts"));
        // The bank name must also reach the locally held user, not only the state.
        assertEquals("招商银行", UserManager.getUser().getBank_name());

        BankCardManageActivity cards = Robolectric.setupActivity(BankCardManageActivity.class);
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // Row 0 of the management list shows the card number just saved.
        assertEquals("6225880012345678", text(row(list, 0), R.id.tv_bank_accounts));
        click(cards.findViewById(R.id.btn_add_card));
        assertEquals(AddBankCardIDActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badCardFieldsAreRefused() {
        // The seller's map is snapshot as a string so that any field written by a refused confirm
        // would show as a difference.
        String before = state().userByToken(UserManager.getToken()).toString();
        AddBankCardIDActivity a = Robolectric.setupActivity(AddBankCardIDActivity.class);
        ((EditText) a.findViewById(R.id.cet_name)).setText("王店长");
        click(a.findViewById(R.id.btn_confirm));
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
        ((EditText) a.findViewById(R.id.cet_kaihuhang)).setText("   ");
        click(a.findViewById(R.id.btn_confirm));
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        // Idling before the final checks gives any request time to land, so an unchanged snapshot
        // means nothing was sent.
        waitIdle();
        assertFalse(a.isFinishing());
        assertEquals(before, state().userByToken(UserManager.getToken()).toString());
    }
}
