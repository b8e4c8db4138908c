/*
 * Binds a menu row from MyItem: an icon resource and a title.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.MyItem;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<MyItem, BaseViewHolder> {

    public MainAdapter(int layoutResId, @Nullable List<MyItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyItem item) {
        helper.setImageResource(R.id.imageIcon, item.getIcon());
        helper.setText(R.id.textTitle, item.getTitle());
    }
}
