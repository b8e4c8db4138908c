/*
 * Fills a list adapter one page at a time and then tells the adapter whether another page may
 * follow.
 */
package com.mivivex.live.app.loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 分页列表:第1页替换原有数据,之后的页追加在后面;不足10条即最后一页
 */
public class Paging {

    public static <T> void fill(BaseQuickAdapter<T, ?> adapter, List<T> page, boolean refresh) {
        if (refresh) {
            // The adapter's own list is cleared, refilled and handed back, so the list object
            // stays the same one.
            List<T> data = adapter.getData();
            data.clear();
            data.addAll(page);
            adapter.setNewData(data);
        } else {
            adapter.addData(page);
        }
        // A page shorter than 10 items, e.g. 7, ends paging. Exactly 10 allows another load.
        if (page.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
