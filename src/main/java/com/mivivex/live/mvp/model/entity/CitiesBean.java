/*
 * One city with an int id and two names. Cities and CityWithLetter both use it.
 */
package com.mivivex.live.mvp.model.entity;

public class CitiesBean {
    private int id;
    private String name_cn;
    private String name_en;

    public int getId() {
        return id;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_en() {
        return name_en;
    }
}
