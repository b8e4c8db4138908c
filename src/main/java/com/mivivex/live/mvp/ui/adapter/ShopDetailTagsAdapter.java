package com.mivivex.live.mvp.ui.adapter;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * The shop's tags as chips, filled as the hot-tag chips are.
 */
public class ShopDetailTagsAdapter extends HotTagsAdapter {

    public ShopDetailTagsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
}
