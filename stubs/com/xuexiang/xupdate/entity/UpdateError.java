// Stand-in for XUpdate (com.xuexiang.xupdate): 2000 check request failed, 2004 no new version, 2006 bad answer, 4000 download failed.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "Code:" + code + ", msg:" + getMessage();
    }
}
