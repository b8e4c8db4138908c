/*
 * Reply of ApiService.articleD. Its DataBean extends Article.DataBean and adds the article's
 * content and a list of shops in ShopList.DataBean form.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class ArticleD extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends Article.DataBean {
        private String content;
        private List<ShopList.DataBean> stores;

        public String getContent() {
            return content;
        }

        public List<ShopList.DataBean> getStores() {
            return stores;
        }
    }
}
