/*
 * Supplies the footer layout and the ids of its three child views, which the list adapter's
 * load-more logic switches between for the loading, failed and finished states.
 */
package com.mivivex.live.app.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.mivivex.live.R;

/**
 * 列表底部:加载中 / 点击重试 / 没有更多了
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // Each id returned below must exist inside this layout.
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.loadMoreLoading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.loadMoreFail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.loadMoreEnd;
    }
}
