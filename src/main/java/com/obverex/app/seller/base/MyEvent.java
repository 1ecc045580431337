package com.obverex.app.seller.base;

/**
 * The EventBus message: msg is one of the ConstantsFiled names, data an optional value.
 */
public class MyEvent {
    private String msg;
    /**
     * Null when built with the one-argument constructor.
     */
    private String data;

    public MyEvent(String msg) {
        this.msg = msg;
    }

    public MyEvent(String msg, String data) {
        this.msg = msg;
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
