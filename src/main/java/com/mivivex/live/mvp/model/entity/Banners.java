/*
 * Reply of ApiService.getBanners. Each list entry wraps one BannerBean under banner, so readers go
 * from data to the entry, then to getBanner(), then to the fields.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class Banners extends CurJson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private BannerBean banner;

        public BannerBean getBanner() {
            return banner;
        }

        /**
         * The shop the banner opens.
         */
        public static class BannerBean {
            /**
             * This id is an int, while storeDetail and ShopList.DataBean take a String shop id, so
             * it has to be turned into a String for them.
             */
            private int id;
            private String title;
            private String cover;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
