/*
 * Keeps the signed-in user in static fields loaded from the LitePal database. initData reads the
 * newest stored LoginBean and derives IS_LOGIN. logout deletes every row and reloads, which leaves
 * user null and IS_LOGIN false.
 */
package com.obverex.app.seller;

import com.obverex.app.seller.login.bean.LoginBean;

import org.litepal.LitePal;

/**
 * 当前登录的用户: LitePal 里保存的 LoginBean
 */
public class UserManager {
    public static boolean IS_LOGIN = false;
    private static LoginBean user;

    public static void initData() {
        user = LitePal.findLast(LoginBean.class);
        IS_LOGIN = user != null && user.isLogin();
    }

    public static LoginBean getUser() {
        return user;
    }

    public static String getToken() {
        // Returns an empty string, not null, when no user is loaded.
        return user == null ? "" : user.getToken();
    }

    public static void logout() {
        LitePal.deleteAll(LoginBean.class);
        initData();
    }
}
