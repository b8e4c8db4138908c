/*
 * Returns the phone country codes from the options JSON saved in preferences under Options_Data,
 * parsed with the caller's Gson.
 */
package com.mivivex.live.app.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mivivex.live.mvp.model.entity.Options;

import java.util.ArrayList;
import java.util.List;

public class CountryCodes {

    /**
     * An empty stored string parses to null in Gson and so also yields a new empty list. Otherwise
     * the bean's list is returned as is.
     */
    public static List<String> getCodes(Gson mGson) {
        String optionsStr = SPUtils.getInstance().getString("Options_Data");
        if (optionsStr == null) return new ArrayList<>();
        Options.DataBean dataBean = mGson.fromJson(optionsStr, Options.DataBean.class);
        if (dataBean == null) return new ArrayList<>();
        return dataBean.getPhone_number_country_codes();
    }
}
