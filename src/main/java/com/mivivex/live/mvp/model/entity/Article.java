package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class Article extends CurJson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
