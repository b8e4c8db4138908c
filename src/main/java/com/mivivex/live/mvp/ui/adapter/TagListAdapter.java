/*
 * Shows each hot tag as its name followed by its store count in parentheses, e.g. tag "Cafe" with
 * 12 stores shows "Cafe(12)".
 */
package com.mivivex.live.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.HotTags;

import java.util.List;

public class TagListAdapter extends BaseQuickAdapter<HotTags.DataBean,BaseViewHolder> {


    public TagListAdapter(int layoutResId, @Nullable List<HotTags.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTags.DataBean item) {
        helper.setText(R.id.textTag,item.getTag()+"("+item.getStore_num()+")");
    }
}
