package com.mivivex.live.mvp.model.entity;

public class ArticleD extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
