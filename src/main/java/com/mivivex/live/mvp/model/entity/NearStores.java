/*
 * Reply of ApiService.nearStores. Each entry is a full ShopList.DataBean plus a double distance,
 * which reads 0.0 if absent.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class NearStores extends CurJson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** Store + distance (km). */
    public static class DataBean extends ShopList.DataBean {
        private double distance;

        public double getDistance() {
            return distance;
        }
    }
}
