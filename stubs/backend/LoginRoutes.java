// Stands in for the backend's login and user routes: SMS code, SMS login, user info, user save,
// customer-service phone and the app version check (XUpdate).
package backend;

import static backend.Backend.fail;
import static backend.Backend.m;
import static backend.Backend.ok;

import java.security.SecureRandom;
import java.util.Map;

final class LoginRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.on("user/AppMobileBindVerifySend", false, r -> {
            String mobile = r.get("mobile");
            if (!mobile.matches("1\\d{10}")) return fail("请输入正确手机号码");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            r.st.smsCodes.put(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            return ok("验证码已发送", null);
        });
        b.on("user/SmsLogin", false, r -> {
            String mobile = r.get("mobile");
            if (r.get("verify").isEmpty() || !r.get("verify").equals(r.st.smsCodes.get(mobile))) return fail("验证码错误");
            r.st.smsCodes.remove(mobile);
            return ok("登录成功", r.st.login(mobile));
        });
        b.on("user/Userinfo", false, r -> {
            Map<String, Object> u = r.st.users.get(r.get("user_id"));
            return u == null ? fail("用户不存在") : ok(m("id", u.get("id"), "username", u.get("username"), "nickname", u.get("nickname"),
                    "avatar", u.get("avatar"), "mobile", u.get("mobile")));
        });
        b.on("user/UserSave", true, r -> {
            if (r.p.containsKey("mobile")) {  // a new login phone needs the code sent to it
                if (!r.get("verify").equals(r.st.smsCodes.get(r.get("mobile")))) return fail("验证码错误");
                r.st.smsCodes.remove(r.get("mobile"));
                r.p.remove("verify");
                r.st.shop.put("mobile", r.get("mobile"));
            }
            Backend.merge(r.user, r);
            return ok("保存成功", r.user);
        });
        b.on("index/Customer", false, r -> ok(m("mobile", r.st.customerPhone)));
        b.on("Version/Android", false, r -> r.st.version);
    }
}
