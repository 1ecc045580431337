// Stands in for the backend's shop application routes (the "shop" plugin: StatusBond, Save,
// ShopCategory, BondPay), regions, payment ways and order payment.
package backend;

import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ApplyRoutes {
    static void register(Backend b) {
        b.on("StatusBond", false, r -> {
            // the platform's review: an application submitted here passes 10 s after its Save
            Object saved = r.st.apply.get("saved_at");
            if (Integer.valueOf(1).equals(r.st.apply.get("status")) && saved != null && System.currentTimeMillis() - (Long) saved > 10_000)
                r.st.apply.put("status", 2);
            return ok(r.st.apply);
        });
        b.on("Save", false, r -> {
            for (String k : new String[]{"name", "category_id", "contacts_name", "contacts_tel", "province", "city", "county", "address"})
                if (r.get(k).isEmpty()) return fail("请填写完整的入驻资料: " + k);
            Map<String, Object> cat = State.find(r.st.shopCategories, r.get("category_id"));
            if (cat == null) return fail("店铺分类不存在");
            Backend.merge(r.st.apply, r);
            r.st.apply.put("category_name", cat.get("name"));
            r.st.apply.put("status", 1);
            r.st.apply.put("saved_at", System.currentTimeMillis());
            return ok("提交成功，请等待审核", null);
        });
        b.on("ShopCategory", false, r -> ok(m("shop_category", r.st.shopCategories)));
        b.on("region/index", false, r -> {
            String pid = r.get("pid").isEmpty() ? "0" : r.get("pid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> x : r.st.regions) if (pid.equals(x.get("pid"))) list.add(x);
            return ok(list);
        });
        b.on("goods/payment", false, r -> ok(m("zfb", 1, "wx", 1)));
        b.on("BondPay", false, r -> pay(r.get("payment_id"), "bond" + r.st.id(), r.st.apply.get("shop_bond_price")));
        b.on("order/pay", true, r -> pay(r.get("payment_id"), "order" + r.get("ids"), "0.00"));
    }

    /** Payment parameters for the billing SDKs: WeChat (payment_id 1) gets an object, Alipay (2) an order string. */
    private static Object pay(String paymentId, String tradeNo, Object price) {
        if ("1".equals(paymentId))
            return ok("下单成功", m("data", m("appid", "wx_app_id", "partnerid", "1900000109", "prepayid", "wx" + tradeNo,
                    "noncestr", "n" + tradeNo, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub-sign", "package", "Sign=WXPay")));
        if ("2".equals(paymentId))
            return ok("下单成功", m("data", "app_id=stub&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + price + "\"}&sign=stub"));
        return fail("请选择支付方式");
    }
}
