/*
 * Reply of ApiService.storeDetail. Its DataBean extends ShopList.DataBean, so a detail carries
 * every list field plus tags, favorites as a string and an int evaluation_num. AddressBean is
 * declared here, but ShopList.DataBean uses it too, so every shop shape shares one address type.
 */
package com.mivivex.live.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ShopDetial extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A shop as the lists have it, plus its tags, the user's favourite state and the review count.
     */
    public static class DataBean extends ShopList.DataBean {
        private List<String> tags;
        private String favorites;
        private int evaluation_num;

        public List<String> getTags() {
            return tags;
        }

        public String getFavorites() {
            return favorites;
        }

        public int getEvaluation_num() {
            return evaluation_num;
        }

        /**
         * It is Serializable, so an address can go where Java serialization is needed, such as an
         * Intent extra. The coordinates are doubles that read 0.0 if absent.
         */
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
