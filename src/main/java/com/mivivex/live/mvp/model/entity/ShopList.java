/*
 * Reply of stores and searchStores: the status plus one page of shops. DataBean is the common shop
 * shape: NearStores and ShopDetial extend it, and Favorites and ArticleD hold it.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class ShopList extends CurJson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id is a String here, while Article and Banners use int ids.
         */
        private String id;
        private String cover;
        private String name;
        /**
         * The per-person price stays a string, and score is a double, unlike the int score of a
         * single review in EvaluationList.
         */
        private RatingStatisticBean rating_statistic;
        private ShopDetial.DataBean.AddressBean address;
        private List<String> categories;

        public String getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public RatingStatisticBean getRating_statistic() {
            return rating_statistic;
        }

        public ShopDetial.DataBean.AddressBean getAddress() {
            return address;
        }

        public List<String> getCategories() {
            return categories;
        }

        public static class RatingStatisticBean {
            private String per_person_price;
            private double score;

            public String getPer_person_price() {
                return per_person_price;
            }

            public double getScore() {
                return score;
            }
        }
    }
}
