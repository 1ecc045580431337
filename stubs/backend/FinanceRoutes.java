// Stands in for the backend's finance routes: business figures by day (BussOrder), the wallet
// log by date range, the wallet with its withdrawal settings, withdrawing and the withdrawals.
package backend;

import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.ok;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FinanceRoutes {
    static void register(Backend b) {
        b.on("shoporder/BussOrder", true, r -> {
            LocalDate today = LocalDate.now(), from = today, to = today;
            int day = r.num("day", 0);
            if (day == 1) {
                from = State.parseDate(r.get("start_time"));
                to = State.parseDate(r.get("end_time"));
                if (from == null || to == null) return fail("请选择日期");
            } else if (day > 1) {
                from = today.minusDays(day - 1);
            }
            return ok(m("today", figures(r.st, today, today), "yesterday", figures(r.st, today.minusDays(1), today.minusDays(1)), "data", figures(r.st, from, to)));
        });
        b.on("user/WalletLogList", true, r -> {
            LocalDate from = State.parseDate(r.get("start_time")), to = State.parseDate(r.get("end_time"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> l : r.st.walletLog)
                if ((from == null || !State.dateOf(l).isBefore(from)) && (to == null || !State.dateOf(l).isAfter(to))) list.add(l);
            long yuji = 0;
            for (Map<String, Object> o : OrderRoutes.list(r.st, "-1", true)) yuji += State.cents(o.get("pay_price"));
            return ok(m("normal_money", r.st.wallet.get("normal_money"), "frozen_money", r.st.wallet.get("frozen_money"), "yuji_money", State.money(yuji),
                    "data_list", Backend.page(list, r.num("page", 1)).get("data")));
        });
        b.on("user/createinfo", true, r -> {
            Map<String, Object> w = new LinkedHashMap<>(r.st.wallet);
            for (String k : new String[]{"bank_name", "bank_username", "bank_accounts", "zfb_name", "zhifubao"}) w.put(k, r.user.get(k));
            return ok(w);
        });
        b.on("user/create", true, r -> {
            long money = State.cents(r.any("money", "price", "cash_money", "amount"));
            if (money <= 0) return fail("请输入提现金额");
            if (money < State.cents(r.st.wallet.get("cash_minimum_amount"))) return fail("提现金额不能低于" + r.st.wallet.get("cash_minimum_amount") + "元");
            if (money > State.cents(r.st.wallet.get("normal_money"))) return fail("可提现余额不足");
            if ("".equals(r.user.get("bank_accounts")) && "".equals(r.user.get("zhifubao"))) return fail("请先添加提现账户");
            LocalDateTime now = LocalDateTime.now();
            r.st.wallet.put("normal_money", State.money(State.cents(r.st.wallet.get("normal_money")) - money));
            r.st.log("-" + State.money(money), "提现申请", now);
            Map<String, Object> w = m("id", r.st.id(), "money", State.money(money), "status", "0", "status_text", "审核中");
            State.stamp(w, now);
            r.st.withdrawals.add(0, w);
            return ok("提现申请已提交", null);
        });
        b.on("user/createlist", true, r -> ok(Backend.page(r.st.withdrawals, r.num("page", 1))));
    }

    /** count, sum_price, unit_price and aftersale_count of the orders paid between two days. */
    static Map<String, Object> figures(State st, LocalDate from, LocalDate to) {
        long sum = 0;
        int count = 0, after = 0;
        for (Map<String, Object> o : st.orders) {
            int s = (Integer) o.get("status");
            LocalDate d = State.dateOf(o);
            if (s >= 1 && s <= 5 && !d.isBefore(from) && !d.isAfter(to)) { count++; sum += State.cents(o.get("pay_price")); }
        }
        for (Map<String, Object> a : st.aftersales) if (!State.dateOf(a).isBefore(from) && !State.dateOf(a).isAfter(to)) after++;
        return m("count", String.valueOf(count), "sum_price", State.money(sum), "unit_price", State.money(count == 0 ? 0 : sum / count),
                "aftersale_count", String.valueOf(after));
    }
}
