package com.mivivex.live.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ShopDetial extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AddressBean address;
        private String name;
        private String cover;
        private List<String> categories;
        private List<String> tags;
        private ShopList.DataBean.RatingStatisticBean rating_statistic;
        private String favorites;
        private int evaluation_num;

        public AddressBean getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public List<String> getCategories() {
            return categories;
        }

        public List<String> getTags() {
            return tags;
        }

        public ShopList.DataBean.RatingStatisticBean getRating_statistic() {
            return rating_statistic;
        }

        public String getFavorites() {
            return favorites;
        }

        public int getEvaluation_num() {
            return evaluation_num;
        }

        public static class AddressBean implements Serializable {
            private double latitude;
            private double longitude;
            private String city;
            private String detail;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getCity() {
                return city;
            }

            public String getDetail() {
                return detail;
            }
        }
    }
}
