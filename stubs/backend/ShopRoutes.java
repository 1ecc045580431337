// Stands in for the backend's shop routes: shop info, open/close, shop profile save and the
// goods centre page (ShopToken).
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import java.util.LinkedHashMap;

final class ShopRoutes {
    static void register(Backend b) {
        b.on("user/shopinfo", true, r -> ok(new LinkedHashMap<>(r.st.shop)));
        b.on("user/ShopOnLine", true, r -> {
            String online = r.get("online");
            if (!online.equals("0") && !online.equals("1")) return fail("状态错误");
            r.st.shop.put("online", online);
            return ok("0".equals(online) ? "店铺已开始营业" : "店铺已休息", null);
        });
        b.on("user/ShopSave", true, r -> {
            if (r.p.containsKey("name") && r.get("name").isEmpty()) return fail("店铺名称不能为空");
            Backend.merge(r.st.shop, r);
            return ok("修改成功", null);
        });
        b.on("user/ShopToken", false, r -> Backend.page(r.user == null ? "请先登录" : "商家中心 - " + r.st.shop.get("name")));
    }
}
