package com.mivivex.live.mvp.model.entity;

public class LoginDataBean {
    private String token;
    private int has_password;
    private int registered;

    public String getToken() {
        return token;
    }

    public int getHas_password() {
        return has_password;
    }

    public int getRegistered() {
        return registered;
    }
}
