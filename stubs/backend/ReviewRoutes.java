// Stands in for the backend's review routes: customers' reviews by reply state and stars,
// with counts per star, and the seller's reply.
package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReviewRoutes {
    static void register(Backend b) {
        b.on("shopgoods/Comments", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> total = new LinkedHashMap<>();
            for (int i = 0; i <= 5; i++) total.put(String.valueOf(i), 0);
            for (Map<String, Object> c : r.st.comments) {
                if (!r.get("is_reply").isEmpty() && !r.get("is_reply").equals(c.get("is_reply"))) continue;
                total.merge("0", 1, (x, y) -> (Integer) x + 1);
                total.merge((String) c.get("rating"), 1, (x, y) -> (Integer) x + 1);
                if (r.get("rating").isEmpty() || r.get("rating").equals(c.get("rating"))) list.add(c);
            }
            list.sort((x, y) -> ((String) y.get("add_time_time")).compareTo((String) x.get("add_time_time")));
            Map<String, Object> data = Backend.page(list, r.num("page", 1));
            data.put("status_total", total);
            return ok(data);
        });
        b.on("shopgoods/ReplyComments", true, r -> {
            Map<String, Object> c = State.find(r.st.comments, r.get("id"));
            String reply = r.any("reply", "content", "reply_content");
            if (c == null) return fail("评价不存在");
            if ("1".equals(c.get("is_reply"))) return fail("该评价已回复");
            if (reply.isEmpty()) return fail("请输入回复内容");
            c.put("reply", reply);
            c.put("is_reply", "1");
            return ok("回复成功", null);
        });
    }
}
