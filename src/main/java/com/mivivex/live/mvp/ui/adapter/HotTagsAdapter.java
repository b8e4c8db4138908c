/*
 * Binds each tag string into a row's textTag view.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivivex.live.R;

import java.util.List;

public class HotTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotTagsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textTag, item);
    }
}
