package com.mivivex.live.mvp.model.entity;

import java.io.Serializable;

public class ShopDetial extends CurJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AddressBean address;

        public AddressBean getAddress() {
            return address;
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
