/*
 * Binds nearby shop rows with the shared convertShop layout and then puts the distance in front of
 * the address.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.NearStores;

import java.util.List;

public class NearbyCuisineListAdapter extends BaseQuickAdapter<NearStores.DataBean, BaseViewHolder> {

    public NearbyCuisineListAdapter(int layoutResId, @Nullable List<NearStores.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearStores.DataBean item) {
        CollectionAdapter.convertShop(mContext, helper.itemView, item);
        // Must run after convertShop, which has already set the plain address; e.g. distance 1.2
        // and detail "Rue X" give "1.2km  Rue X".
        helper.setText(R.id.textAddress, item.getDistance() + "km  " + item.getAddress().getDetail());
    }
}
