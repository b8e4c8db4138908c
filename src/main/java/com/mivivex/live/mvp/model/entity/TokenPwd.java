package com.mivivex.live.mvp.model.entity;

public class TokenPwd extends CurJson {
    private LoginDataBean data;

    public LoginDataBean getData() {
        return data;
    }
}
