/*
 * Reply of ApiService.wechatMobileApp. data holds the appid and scope strings, and
 * ArticleDPresenter passes that data, not the whole reply, to its view.
 */
package com.mivivex.live.mvp.model.entity;

public class WechatMobileApp extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String scope;

        public String getAppid() {
            return appid;
        }

        public String getScope() {
            return scope;
        }
    }
}
