package com.obverex.app.seller.login.bean;

/**
 * Reply to the SMS login (SmsLogin): on code 0, data is the shop's user.
 */
public class SmsLogin {

    private int code;
    private String msg;
    /**
     * The whole LoginBean, token included, comes back in this one reply.
     */
    private LoginBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public LoginBean getData() {
        return data;
    }
}
