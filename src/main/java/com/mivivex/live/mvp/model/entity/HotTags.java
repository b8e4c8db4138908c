/*
 * Reply of ApiService.hotTags. Each entry is a tag string with an int store_num, which reads 0 if
 * absent.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class HotTags extends CurJson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String tag;
        private int store_num;

        public String getTag() {
            return tag;
        }

        public int getStore_num() {
            return store_num;
        }
    }
}
