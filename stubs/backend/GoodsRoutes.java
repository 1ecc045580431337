// Stands in for the backend's goods routes: the shop's goods categories (list, save, delete),
// the goods list by category and putting goods on or off the shelf.
package backend;

import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class GoodsRoutes {
    static void register(Backend b) {
        b.on("shopgoods/Category", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>(r.st.categories);
            if (!r.get("id").isEmpty()) {
                Map<String, Object> c = State.find(list, r.get("id"));
                if (c == null) return fail("分类不存在");
                list = new ArrayList<>(List.of(c));
            }
            list.sort(Comparator.comparingInt(c -> sort(c.get("sort"))));
            return ok(list);
        });
        b.on("shopgoods/CategorySave", true, r -> {
            if (r.get("name").isEmpty()) return fail("请输入分类名称");
            Map<String, Object> c = r.get("id").isEmpty() ? null : State.find(r.st.categories, r.get("id"));
            if (c == null && !r.get("id").isEmpty()) return fail("分类不存在");
            if (c == null) r.st.categories.add(c = m("id", r.st.id(), "shop_id", "1"));
            c.putAll(m("name", r.get("name"), "name_alias", r.get("seo_desc"), "is_enable", r.get("is_enable").isEmpty() ? "1" : r.get("is_enable"),
                    "sort", r.get("sort").isEmpty() ? "0" : r.get("sort")));
            return ok("保存成功", null);
        });
        b.on("shopgoods/delete", true, r -> {
            Map<String, Object> c = State.find(r.st.categories, r.get("id"));
            if (c == null) return fail("分类不存在");
            for (Map<String, Object> g : r.st.goods) if (c.get("id").equals(g.get("shop_category_id"))) return fail("该分类下还有商品，不能删除");
            r.st.categories.remove(c);
            return ok("删除成功", null);
        });
        b.on("shopgoods/ShopGoodsList", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : r.st.goods)
                if (r.get("shop_category_id").isEmpty() || r.get("shop_category_id").equals(g.get("shop_category_id"))) list.add(g);
            return ok(Backend.page(list, r.num("page", 1)));
        });
        b.on("shopgoods/GoodsShelves", true, r -> {
            String type = r.get("type");
            if (!type.equals("0") && !type.equals("1")) return fail("操作类型错误");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : r.get("ids").split(",")) {
                Map<String, Object> g = State.find(r.st.goods, id.trim());
                if (g == null) return fail("商品不存在");
                list.add(g);
            }
            for (Map<String, Object> g : list) g.put("is_shelves", type);
            return ok("1".equals(type) ? "上架成功" : "下架成功", null);
        });
    }

    private static int sort(Object s) {
        try { return Integer.parseInt(String.valueOf(s)); } catch (NumberFormatException e) { return 0; }
    }
}
