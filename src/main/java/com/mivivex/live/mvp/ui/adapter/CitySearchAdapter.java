/*
 * Feeds a ListView of search results, one row per city, showing the city's Chinese name.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.content.Context;

import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.CitiesBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class CitySearchAdapter extends CommonAdapter<CitiesBean> {

    public CitySearchAdapter(Context context, int layoutId, List<CitiesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, CitiesBean item, int position) {
        viewHolder.setText(R.id.textCity, item.getName_cn());
    }
}
