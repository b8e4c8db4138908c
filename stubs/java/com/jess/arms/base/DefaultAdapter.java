// Stands in for MVPArms' DefaultAdapter: only releaseAllHolder; no adapter of the app is a DefaultAdapter, so there is nothing to release.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;

public abstract class DefaultAdapter {

    public static void releaseAllHolder(RecyclerView recyclerView) {
    }
}
