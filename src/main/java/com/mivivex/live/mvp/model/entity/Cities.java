/*
 * Reply of ApiService.cities: the status plus every CitiesBean in one list.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

public class Cities extends CurJson {
    private List<CitiesBean> data;

    public List<CitiesBean> getData() {
        return data;
    }
}
