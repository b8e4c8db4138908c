package com.mivivex.live.mvp.model.entity;

/**
 * A login reply; the other login replies extend it.
 */
public class TokenPwd extends CurJson {
    private LoginDataBean data;

    public LoginDataBean getData() {
        return data;
    }
}
