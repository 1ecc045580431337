// Stands in for the backend's order routes: unfinished and history lists, counts per status,
// order detail, taking an order, refunds (customer's: audit/refuse; seller's: ActiveAftersale),
// tracking and the rider map. Unfinished statuses: 1 new, 2 taken, 3 delivering, 5 refund asked;
// history: 4 done, 6 refunded, 7 cancelled; -1 = the whole list.
package backend;

import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.ok;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrderRoutes {
    static void register(Backend b) {
        b.on("shoporder/index", true, r -> ok(Backend.page(list(r.st, r.get("status"), true), r.num("page", 1))));
        b.on("shoporder/HistoryList", true, r -> {
            List<Map<String, Object>> list = list(r.st, r.get("status"), false);
            String kw = r.any("keywords", "keyword", "order_no");
            java.time.LocalDate from = State.parseDate(r.get("start_time")), to = State.parseDate(r.get("end_time"));
            list.removeIf(o -> !kw.isEmpty() && !String.valueOf(o.get("order_no")).contains(kw)
                    || from != null && State.dateOf(o).isBefore(from) || to != null && State.dateOf(o).isAfter(to));
            return ok(Backend.page(list, r.num("page", 1)));
        });
        b.on("Shoporder/StatusNumber", true, r -> {
            List<Object> counts = new ArrayList<>();
            for (String s : new String[]{"-1", "1", "2", "3", "5"}) counts.add(m("status", Integer.parseInt(s), "count", list(r.st, s, true).size()));
            return ok(counts);
        });
        b.on("shoporder/Detail", true, r -> {
            Map<String, Object> o = r.st.order(r.get("id"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> d = new java.util.LinkedHashMap<>(o);
            d.put("order_goods", o.get("items"));
            return ok(d);
        });
        b.on("shoporder/Delivery", true, r -> {
            Map<String, Object> o = r.st.order(r.get("id"));
            if (o == null) return fail("订单不存在");
            if (!Integer.valueOf(1).equals(o.get("status"))) return fail("该订单当前不能接单");
            r.st.setStatus(o, 2, LocalDateTime.now());
            o.put("express_id", r.get("express_id"));
            return ok("接单成功", null);
        });
        b.on("Shoporder/Audit", true, r -> {
            Map<String, Object> a = State.find(r.st.aftersales, r.get("id"));
            if (a == null) return fail("退款申请不存在");
            if (!Integer.valueOf(0).equals(a.get("status"))) return fail("该退款申请已处理");
            refund(r.st, a);
            return ok("已同意退款", null);
        });
        b.on("Shoporder/Refuse", true, r -> {
            Map<String, Object> a = State.find(r.st.aftersales, r.get("id"));
            String reason = r.any("reason", "msg");
            if (a == null) return fail("退款申请不存在");
            if (!Integer.valueOf(0).equals(a.get("status"))) return fail("该退款申请已处理");
            if (reason.isEmpty()) return fail("请选择拒绝原因");
            a.put("refuse_reason", r.get("msg").isEmpty() || reason.equals(r.get("msg")) ? reason : reason + "：" + r.get("msg"));
            r.st.setRefund(a, 2, LocalDateTime.now());
            r.st.setStatus(r.st.order((String) a.get("order_id")), (Integer) a.get("order_status"), LocalDateTime.now());
            return ok("已拒绝退款", null);
        });
        b.on("shoporder/RefuseReason", true, r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < r.st.refuseReasons.size(); i++) list.add(m("id", String.valueOf(i + 1), "name", r.st.refuseReasons.get(i)));
            return ok(list);
        });
        b.on("Shoporder/ActiveAftersale", true, r -> {
            Map<String, Object> o = r.st.order(r.get("order_id"));
            if (o == null) return fail("订单不存在");
            int status = (Integer) o.get("status");
            if (status < 1 || status > 4) return fail("该订单不能退款");
            Map<?, ?> first = (Map<?, ?>) o.get("aftersale_first");
            if (first != null && Integer.valueOf(0).equals(first.get("status"))) return fail("该订单已有退款申请在处理中");
            if (r.get("order_detail_ids").isEmpty()) return fail("请选择要退款的商品");
            refund(r.st, r.st.aftersale(o, r.get("order_detail_ids"), "商家主动退款", r.get("msg"), 0, LocalDateTime.now()));
            return ok("退款成功", null);
        });
        b.on("Shoporder/AuditDetail", true, r -> {
            Map<String, Object> a = State.find(r.st.aftersales, r.get("id"));
            if (a == null) return fail("退款申请不存在");
            Map<String, Object> o = r.st.order((String) a.get("order_id"));
            List<Object> desc = new ArrayList<>();
            desc.add(m("title", "买家申请退款", "time", a.get("add_time_time"), "desc", a.get("reason") + " " + a.get("msg")));
            int s = (Integer) a.get("status");
            desc.add(s == 0 ? m("title", "等待商家审核", "time", a.get("add_time_time"), "desc", "请尽快处理")
                    : m("title", s == 1 ? "商家同意退款" : "商家拒绝退款", "time", a.get("audit_time"), "desc", s == 1 ? "退款 ￥" + a.get("price") : a.get("refuse_reason")));
            Map<String, Object> d = new java.util.LinkedHashMap<>(a);
            d.putAll(m("user", o.get("user"), "order_data", m("items", o.get("items"), "order_no", o.get("order_no")), "desc", desc));
            return ok(List.of(d));
        });
        b.on("shoporder/OrderTrack", true, r -> {
            Map<String, Object> o = r.st.order(r.get("id"));
            if (o == null) return fail("订单不存在");
            Map<?, ?> addr = (Map<?, ?>) o.get("address_data");
            List<Object> desc = new ArrayList<>();
            int s = (Integer) o.get("status");
            String upd = (String) o.get("upd_time_time");
            if (s >= 4) desc.add(m("title", State.STATUS_NAMES[s], "date", upd, "desc", "订单" + State.STATUS_NAMES[s]));
            if (o.get("rid_user") != null) desc.add(m("title", "骑手配送中", "date", upd, "desc", "骑手小刘 13700009001"));
            if (s != 1 && s != 7) desc.add(m("title", "商家已接单", "date", upd, "desc", "商家正在备货"));
            desc.add(m("title", "订单已支付", "date", o.get("add_time_time"), "desc", "等待商家接单"));
            return ok(m("desc", desc, "shop_lng_lat", r.st.shop.get("lng") + "," + r.st.shop.get("lat"), "user_lng_lat", addr.get("lng") + "," + addr.get("lat")));
        });
        b.on("order/gaode", true, r -> {
            Map<String, Object> o = r.st.order(r.get("id"));
            if (o == null) return fail("订单不存在");
            Map<?, ?> addr = (Map<?, ?>) o.get("address_data"), rider = (Map<?, ?>) o.get("rid_user");
            boolean riding = Integer.valueOf(3).equals(o.get("status"));
            return ok(m("user_lat", addr.get("lat"), "user_lng", addr.get("lng"), "user_address", addr,
                    "shop_lat", r.st.shop.get("lat"), "shop_lng", r.st.shop.get("lng"), "shop_logo", r.st.shop.get("logo"), "shop_mobile", r.st.shop.get("contacts_tel"),
                    "qishou_lat", riding ? "23.1360" : "", "qishou_lng", riding ? "113.3260" : "", "avatar", rider == null ? "" : rider.get("avatar"),
                    "mobile", rider == null ? "" : rider.get("mobile"), "prompt", o.get("status_text"),
                    "reservation", riding ? "预计30分钟内送达" : "", "reservation_date", riding ? "30分钟" : "", "lng_lat_julis", riding ? "1.2km" : "", "lng_lat_times", riding ? "10分钟" : ""));
        });
    }

    /** Orders of a list (unfinished or history) with a status filter; -1 or empty = the whole list. */
    static List<Map<String, Object>> list(State st, String status, boolean unfinished) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : st.orders) {
            int s = (Integer) o.get("status");
            boolean inList = unfinished == (s == 1 || s == 2 || s == 3 || s == 5);
            if (inList && (status.isEmpty() || status.equals("-1") || status.equals(String.valueOf(s)))) out.add(o);
        }
        return out;
    }

    /** Pays a refund back: the order becomes 6 (refunded) once all its goods are refunded, else goes back to its status. */
    private static void refund(State st, Map<String, Object> a) {
        LocalDateTime now = LocalDateTime.now();
        st.setRefund(a, 1, now);
        Map<String, Object> o = st.order((String) a.get("order_id"));
        boolean paidOut = Integer.valueOf(4).equals(a.get("order_status"));
        long refunded = 0;
        for (Map<String, Object> x : st.aftersales)
            if (x.get("order_id").equals(o.get("id")) && Integer.valueOf(1).equals(x.get("status"))) refunded += State.cents(x.get("price"));
        st.setStatus(o, refunded >= State.cents(o.get("price")) ? 6 : (Integer) a.get("order_status"), now);
        if (paidOut) {
            st.wallet.put("normal_money", State.money(State.cents(st.wallet.get("normal_money")) - State.cents(a.get("price"))));
            st.log("-" + a.get("price"), "订单退款 " + o.get("order_no"), now);
        }
    }
}
