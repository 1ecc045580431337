// Stands in for the backend's database: the in-memory data that the routes read and change,
// seeded fresh on every Backend.start(). Rows are plain maps written out by gson as they are.
package backend;

import static backend.Backend.m;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String IMG = "https://shop.market.example/static/upload/";

    public final LocalDateTime now = LocalDateTime.now().withNano(0);
    private int seq = 5000;
    /** Sellers and customers by id; a seller row is also what SmsLogin returns (LoginBean). */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** Last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Object> shop = new LinkedHashMap<>();
    /** The shop application (StatusBond): status 0 none, 1 in review, 2 passed, 3 refused; bond_status 0 unpaid, 1 paid. */
    public final Map<String, Object> apply = new LinkedHashMap<>();
    public final Map<String, Object> wallet = new LinkedHashMap<>();
    /** XUpdate's answer for Version/Android; UpdateStatus 0 = no new version. */
    public final Map<String, Object> version = new LinkedHashMap<>();
    public final List<Map<String, Object>> categories = new ArrayList<>(), goods = new ArrayList<>(), orders = new ArrayList<>(),
            aftersales = new ArrayList<>(), comments = new ArrayList<>(), walletLog = new ArrayList<>(), withdrawals = new ArrayList<>(),
            regions = new ArrayList<>(), shopCategories = new ArrayList<>();
    public final List<String> refuseReasons = new ArrayList<>(List.of("商品已配送", "未收到退货", "超出售后时间", "其他原因"));
    public String customerPhone = "400-800-1234";

    State() {
        seller("1", "13800138000", "晨星小店");
        customer("1001", "张三", "13900001001");
        customer("1002", "李四", "13900001002");
        customer("1003", "王五", "13900001003");
        shop.putAll(m("id", "1", "user_id", "1", "name", "晨星小店", "logo", IMG + "shop_logo.png", "logo_long", "",
                "describe", "新鲜水果 准时送达", "notice", "本店满30元起送", "online", "0",
                "open_week", "1", "close_week", "7", "open_week_data", "周一", "close_week_data", "周日", "open_time", "08:00", "close_time", "22:00",
                "mobile", "13800138000", "contacts_name", "王店长", "contacts_tel", "13800138000",
                "province", "1", "city", "11", "county", "111", "address", "广东省广州市天河区天河路100号", "lng", "113.3245", "lat", "23.1371",
                "category_id", "3", "shop_category_name", "水果生鲜", "bond_price", "500.00", "add_time_date", "2024-01-15"));
        apply.putAll(m("status", 0, "bond_status", 0, "shop_bond_price", "500.00", "category_name", "", "reason", "",
                "url", "https://store-two.example/?s=plugins/index/pluginsname/shop/pluginscontrol/login/pluginsaction/index.html"));
        wallet.putAll(m("id", "1", "user_id", "1", "status", "0", "normal_money", "1280.50", "frozen_money", "0.00", "give_money", "0.00",
                "is_enable_cash", "1", "cash_minimum_amount", "1.00", "cash_time_limit", "0"));
        version.putAll(m("Code", 0, "Msg", "", "UpdateStatus", 0, "VersionCode", 1, "VersionName", "1.0.0", "ModifyContent", "",
                "DownloadUrl", "https://shop.market.example/static/app/seller.apk", "ApkSize", 0, "ApkMd5", ""));

        String[][] cats = {{"1", "热销水果", "当季热卖"}, {"2", "饮品", "鲜榨果汁"}, {"3", "零食", "休闲零食"}};
        for (String[] c : cats)
            categories.add(m("id", c[0], "shop_id", "1", "name", c[1], "name_alias", c[2], "is_enable", "1", "sort", c[0]));
        Object[][] gs = {{"1", "红富士苹果 500g", "9.90", "1", 120}, {"1", "海南香蕉 1kg", "12.80", "1", 86}, {"1", "阳光玫瑰葡萄 500g", "29.90", "0", 40},
                {"2", "鲜榨橙汁 350ml", "15.00", "1", 64}, {"2", "椰子水 330ml", "8.00", "1", 30}, {"3", "坚果礼盒", "59.00", "0", 12}};
        for (int i = 0; i < gs.length; i++)
            goods.add(m("id", String.valueOf(i + 1), "shop_id", "1", "shop_category_id", gs[i][0], "title", gs[i][1],
                    "images", IMG + "goods_" + (i + 1) + ".png", "price", gs[i][2], "original_price", gs[i][2], "min_price", gs[i][2], "max_price", gs[i][2],
                    "inventory", "100", "inventory_unit", "份", "is_shelves", gs[i][3], "yuexiao", String.valueOf(gs[i][4]), "sales_count", String.valueOf(gs[i][4])));

        // orders: id, status, customer, days and minutes ago, goods id + count pairs
        order("1", 1, "1001", 0, 5, 1, 2, 4, 1);
        order("2", 1, "1002", 0, 12, 2, 1);
        order("3", 3, "1003", 0, 40, 5, 3);
        order("4", 1, "1001", 0, 60, 1, 1, 2, 1);
        order("5", 4, "1002", 1, 0, 2, 2);
        order("6", 4, "1003", 0, 180, 4, 2);
        order("7", 7, "1001", 1, 10, 5, 1);
        order("8", 4, "1002", 2, 200, 1, 3);
        order("9", 2, "1003", 0, 25, 4, 1, 5, 1);
        // a refund that the customer asked for on order 4 (waiting for the seller), and the one that refunded order 8
        aftersale(order("4"), "400", "商品质量问题", "苹果有碰伤", 0, now.minusMinutes(30));
        setRefund(aftersale(order("8"), "800", "不想要了", "买多了", 0, now.minusDays(2)), 1, now.minusDays(2));
        setStatus(order("8"), 6, now.minusDays(2));
        orders.sort((a, b) -> ((String) b.get("add_time_time")).compareTo((String) a.get("add_time_time")));

        comment("1001", "1", "5", "苹果很新鲜，送得也快", "0", 0);
        comment("1002", "2", "4", "香蕉不错，就是有点小", "1", 1);
        comment("1003", "4", "5", "橙汁好喝", "0", 1);
        comment("1001", "5", "3", "一般般", "0", 2);
        comment("1002", "1", "1", "送错了地址", "1", 3);

        walletLog.add(m("id", id(), "operation_money", "-200.00", "msg", "提现到银行卡", "money_type", "0", "operation_type", "0"));
        stamp(walletLog.get(0), now.minusDays(3));
        for (Map<String, Object> o : orders)
            if (Integer.valueOf(4).equals(o.get("status")))
                log("+" + o.get("pay_price"), "订单收入 " + o.get("order_no"), LocalDateTime.parse((String) o.get("add_time_time"), TIME));

        String[][] rs = {{"1", "0", "广东省"}, {"2", "0", "浙江省"}, {"11", "1", "广州市"}, {"12", "1", "深圳市"}, {"21", "2", "杭州市"}, {"22", "2", "宁波市"},
                {"111", "11", "天河区"}, {"112", "11", "越秀区"}, {"121", "12", "南山区"}, {"122", "12", "福田区"},
                {"211", "21", "西湖区"}, {"212", "21", "上城区"}, {"221", "22", "海曙区"}, {"222", "22", "江北区"}};
        for (String[] r : rs) regions.add(m("id", r[0], "pid", r[1], "name", r[2], "level", String.valueOf(r[0].length())));
        String[] sc = {"美食", "超市便利", "水果生鲜", "鲜花绿植"};
        for (int i = 0; i < sc.length; i++) shopCategories.add(m("id", String.valueOf(i + 1), "name", sc[i]));
    }

    public String id() { return String.valueOf(++seq); }

    public static String time(LocalDateTime t) { return TIME.format(t); }

    /** add_time and add_time_time ("yyyy-MM-dd HH:mm:ss") and add_time_date of a row. */
    public static void stamp(Map<String, Object> row, LocalDateTime t) {
        row.put("add_time", time(t));
        row.put("add_time_time", time(t));
        row.put("add_time_date", t.toLocalDate().toString());
    }

    public static LocalDate dateOf(Map<String, Object> row) { return LocalDate.parse((String) row.get("add_time_date")); }

    /** Parses "2024-3-5" or "2024-03-05"; null when empty or not a date. */
    public static LocalDate parseDate(String s) {
        String[] a = s.trim().split("[-/.]");
        try { return LocalDate.of(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2].substring(0, Math.min(2, a[2].length())))); } catch (RuntimeException e) { return null; }
    }

    public static Map<String, Object> find(List<Map<String, Object>> rows, String id) {
        for (Map<String, Object> r : rows) if (String.valueOf(r.get("id")).equals(id)) return r;
        return null;
    }

    public Map<String, Object> order(String id) { return find(orders, id); }

    public Map<String, Object> userByToken(String token) {
        String uid = token == null || token.isEmpty() ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    /** Logs the seller with this phone in (creating the account on the one shop if new) and returns its LoginBean row. */
    public Map<String, Object> login(String mobile) {
        Map<String, Object> u = null;
        for (Map<String, Object> x : users.values()) if (mobile.equals(x.get("mobile")) && "1".equals(x.get("is_shop"))) u = x;
        if (u == null) u = seller(id(), mobile, "店员" + mobile.substring(7));
        String token = UUID.randomUUID().toString().replace("-", "");
        u.put("token", token);
        tokens.put(token, (String) u.get("id"));
        return u;
    }

    private Map<String, Object> seller(String id, String mobile, String name) {
        Map<String, Object> u = m("id", id, "is_shop", "1", "username", name, "nickname", name, "mobile", mobile, "avatar", IMG + "avatar_" + id + ".png",
                "shop_id", "1", "im_shop_id", "s_" + id, "shop_ry_token", "ry_token_s_" + id,
                "bank_name", "", "bank_username", "", "bank_accounts", "", "zfb_name", "", "zhifubao", "");
        users.put(id, u);
        return u;
    }

    private void customer(String id, String name, String mobile) {
        users.put(id, m("id", id, "username", name, "nickname", name, "user_name_view", name, "mobile", mobile, "avatar", IMG + "avatar_" + id + ".png"));
    }

    /** The public part of a customer, as orders and reviews carry it. */
    public Map<String, Object> person(String id) {
        Map<String, Object> u = users.get(id);
        return m("id", id, "username", u.get("username"), "user_name_view", u.get("username"), "avatar", u.get("avatar"), "mobile", u.get("mobile"));
    }

    private void order(String id, int status, String uid, int daysAgo, int minutesAgo, int... goodsAndCounts) {
        order(id, status, uid, now.minusDays(daysAgo).minusMinutes(minutesAgo), goodsAndCounts);
    }

    /** Adds a customer's order made at t (also how a customer places a new one, status 1): goods id + count pairs. */
    public void order(String id, int status, String uid, LocalDateTime t, int... goodsAndCounts) {
        Map<String, Object> o = new LinkedHashMap<>();
        List<Map<String, Object>> items = new ArrayList<>();
        long cents = 0;
        int count = 0;
        for (int i = 0; i < goodsAndCounts.length; i += 2) {
            Map<String, Object> g = find(goods, String.valueOf(goodsAndCounts[i]));
            int n = goodsAndCounts[i + 1];
            long price = Math.round(Double.parseDouble((String) g.get("price")) * 100);
            items.add(m("id", id + "0" + items.size(), "order_id", id, "goods_id", g.get("id"), "title", g.get("title"), "images", g.get("images"),
                    "spec_text", "默认", "buy_number", String.valueOf(n), "price", g.get("price"), "total_price", money(price * n)));
            cents += price * n;
            count += n;
        }
        Map<String, Object> u = person(uid);
        o.putAll(m("id", id, "order_no", t.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")) + "000" + id, "status", status, "user_id", uid,
                "user", u, "items", items, "buy_number_count", count, "goods_count", String.valueOf(items.size()),
                "price", money(cents), "total_price", money(cents + 300), "pay_price", money(cents + 300), "increase_price", "3.00", "preferential_price", "0.00",
                "user_note", "", "express_id", "", "pay_time", time(t),
                "address_data", m("name", u.get("username"), "tel", u.get("mobile"), "province_name", "广东省", "city_name", "广州市", "county_name", "天河区",
                        "address", "广东省广州市天河区体育西路" + id + "号", "lng", "113.3" + id, "lat", "23.13" + id)));
        stamp(o, t);
        orders.add(0, o);
        setStatus(o, status, t);
    }

    /** Order statuses: 1 new, 2 taken, 3 delivering, 4 done, 5 refund asked, 6 refunded, 7 cancelled. */
    static final String[] STATUS_NAMES = {"", "新订单", "已接单", "配送中", "已完成", "退款中", "退款成功", "已取消"};

    /** Sets an order's status with its text, its rider (once delivering) and the time of the change. */
    public void setStatus(Map<String, Object> o, int status, LocalDateTime t) {
        o.put("status", status);
        o.put("status_text", STATUS_NAMES[status]);
        if (status == 3 && o.get("rid_user") == null)
            o.put("rid_user", m("id", "9001", "username", "骑手小刘", "mobile", "13700009001", "avatar", IMG + "rider.png"));
        o.put("upd_time_time", time(t));
    }

    /** A refund on some goods of an order (detail ids; empty = all): status 0 waiting for the seller (the order shows 5), 1 refunded, 2 refused. */
    public Map<String, Object> aftersale(Map<String, Object> o, String detailIds, String reason, String msg, int status, LocalDateTime t) {
        long cents = 0;
        for (Object it : (List<?>) o.get("items")) {
            Map<?, ?> item = (Map<?, ?>) it;
            if (("," + detailIds + ",").contains("," + item.get("id") + ",") || detailIds.isEmpty())
                cents += Math.round(Double.parseDouble((String) item.get("total_price")) * 100);
        }
        Map<String, Object> a = m("id", id(), "order_id", o.get("id"), "order_no", o.get("order_no"), "order_detail_ids", detailIds,
                "type", "0", "reason", reason, "msg", msg, "price", money(cents), "refuse_reason", "", "audit_time", "", "order_status", o.get("status"));
        stamp(a, t);
        aftersales.add(a);
        setRefund(a, status, t);
        o.put("aftersale_first", a);
        if (status == 0) setStatus(o, 5, t);
        return a;
    }

    public void setRefund(Map<String, Object> a, int status, LocalDateTime t) {
        a.put("status", status);
        a.put("status_text", status == 0 ? "待审核" : status == 1 ? "已退款" : "已拒绝");
        if (status != 0) a.put("audit_time", time(t));
    }

    private void comment(String uid, String goodsId, String rating, String content, String replied, int daysAgo) {
        Map<String, Object> g = find(goods, goodsId);
        Map<String, Object> c = m("id", id(), "goods_id", goodsId, "goods_title", g.get("title"), "user", person(uid), "rating", rating, "content", content,
                "images", new ArrayList<>(List.of(IMG + "review_" + seq + ".png")), "is_reply", replied, "reply", "1".equals(replied) ? "感谢您的评价" : "");
        stamp(c, now.minusDays(daysAgo).minusHours(2));
        comments.add(c);
    }

    /** A wallet log row (newest first). */
    public void log(String money, String msg, LocalDateTime t) {
        Map<String, Object> l = m("id", id(), "operation_money", money, "msg", msg, "money_type", "0", "operation_type", money.startsWith("-") ? "0" : "1");
        stamp(l, t);
        walletLog.add(0, l);
        walletLog.sort((a, b) -> ((String) b.get("add_time_time")).compareTo((String) a.get("add_time_time")));
    }

    public static String money(long cents) { return String.format("%s%d.%02d", cents < 0 ? "-" : "", Math.abs(cents) / 100, Math.abs(cents) % 100); }

    public static long cents(Object money) {
        try { return Math.round(Double.parseDouble(String.valueOf(money).replace("+", "")) * 100); } catch (NumberFormatException e) { return 0; }
    }
}
