/*
 * Reply of ApiService.favorites. Each entry wraps one shop, in ShopList.DataBean form, under
 * store.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class Favorites extends CurJson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private ShopList.DataBean store;

        public ShopList.DataBean getStore() {
            return store;
        }
    }
}
