/*
 * Each row shows one index letter with its cities beneath it, each city as its own inflated text
 * view. Tapping a city saves its id and names to SPUtils and posts a "change_city" event, so other
 * screens can pick up the new city.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.CitiesBean;
import com.mivivex.live.mvp.model.entity.CityWithLetter;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * 一个字母一行:字母标题和它下面的城市
 */
public class CityPickAdapter extends BaseQuickAdapter<CityWithLetter, BaseViewHolder> {

    public CityPickAdapter(@Nullable List<CityWithLetter> data) {
        super(R.layout.item_city_pick, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityWithLetter item) {
        helper.setText(R.id.textLetter, item.getLetter());
        LinearLayout layoutCities = helper.getView(R.id.layoutCities);
        // Recycled rows still hold the previous letter's city views, so they are cleared before
        // the new ones are added.
        layoutCities.removeAllViews();
        for (CitiesBean city : item.getCities()) {
            TextView textCity = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_city_pick_search, layoutCities, false);
            textCity.setText(city.getName_cn());
            // The id is stored as a string ("" + id), so readers must fetch city_id with
            // getString; the event carries an empty string and only its tag matters.
            textCity.setOnClickListener(v -> {
                //当前城市
                SPUtils.getInstance().put("city_id", "" + city.getId());
                SPUtils.getInstance().put("city_name", city.getName_cn());
                SPUtils.getInstance().put("city_name_en", city.getName_en());
                EventBus.getDefault().post("", "change_city");
            });
            layoutCities.addView(textCity);
        }
    }
}
