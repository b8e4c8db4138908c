/*
 * Reply of ApiService.getAddress from the qq_map host. It does not extend CurJson, so it has no
 * code or message. The only value read is result.address_component.ad_level_3, and each level
 * stays null if it is missing.
 */
package com.mivivex.live.mvp.model.entity;

/**
 * Reverse-geocoder reply {status, result}: status 0 is success.
 */
public class GetAddress {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private AddressComponentBean address_component;

        public AddressComponentBean getAddress_component() {
            return address_component;
        }

        public static class AddressComponentBean {
            private String ad_level_3;

            public String getAd_level_3() {
                return ad_level_3;
            }
        }
    }
}
