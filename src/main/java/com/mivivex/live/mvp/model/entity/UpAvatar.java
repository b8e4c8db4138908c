/*
 * Reply of ApiService.upAvatar: the status plus data holding a single string, avatar_url.
 */
package com.mivivex.live.mvp.model.entity;

public class UpAvatar extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar_url;

        public String getAvatar_url() {
            return avatar_url;
        }
    }
}
