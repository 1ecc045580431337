package com.obverex.app.seller.login.bean;

/**
 * Reply to the SMS code request (AppMobileBindVerifySend).
 */
public class SmsCodeBean {

    /**
     * 0 is success, as with the other replies; msg is the server's text.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
