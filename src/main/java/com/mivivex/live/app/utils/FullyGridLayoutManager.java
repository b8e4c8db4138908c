package com.mivivex.live.app.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The layout of the comment screen's photo grid.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
