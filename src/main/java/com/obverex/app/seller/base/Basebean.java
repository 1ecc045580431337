package com.obverex.app.seller.base;

/**
 * The common reply of the backend: code 0 is success, msg is shown to the user.
 */
public class Basebean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
