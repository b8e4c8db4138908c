package com.mivivex.live.app.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The photo grid of the comment screen; it measures all its rows (wrap_content inside a scroll view).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
