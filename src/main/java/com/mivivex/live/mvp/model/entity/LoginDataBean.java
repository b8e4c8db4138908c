/*
 * The data of TokenPwd and so of every subclass of it. registered reads 0 when the reply leaves it
 * out.
 */
package com.mivivex.live.mvp.model.entity;

public class LoginDataBean {
    private String token;
    private int registered;

    public String getToken() {
        return token;
    }

    public int getRegistered() {
        return registered;
    }
}
