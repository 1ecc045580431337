package com.obverex.app.seller.rongyun.bean;

/**
 * Reply to user/Userinfo: the name and avatar the chat shows for a user id.
 */
public class UserInfoBean {

    /**
     * code is the server status; data holds the display name and avatar.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
