package com.mivivex.live.mvp.model.entity;

/**
 * Status reply {code, message}: code 200 is success, otherwise message says why. The other replies extend it.
 */
public class CurJson {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
