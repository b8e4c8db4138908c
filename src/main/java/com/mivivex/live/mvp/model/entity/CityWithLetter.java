/*
 * Unlike the reply types, it is built through its constructor. That constructor stores the given
 * list without copying it, so later changes to that list show through getCities.
 */
package com.mivivex.live.mvp.model.entity;

import java.util.List;

/**
 * The cities whose pinyin starts with one letter.
 */
public class CityWithLetter {
    private String letter;
    private List<CitiesBean> cities;

    public CityWithLetter(String letter, List<CitiesBean> cities) {
        this.letter = letter;
        this.cities = cities;
    }

    public String getLetter() {
        return letter;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }
}
