/*
 * Maps only the result code and message; any other fields in the reply are dropped.
 */
package com.obverex.app.seller.main_tab_home.bean;

/**
 * Response of user/UserSave.
 */
public class UserSaveBean {

    private String msg;
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
