package com.mivivex.live.mvp.model.entity;

public class Register extends CurJson {
    private LoginDataBean data;

    public LoginDataBean getData() {
        return data;
    }
}
