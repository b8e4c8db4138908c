/*
 * Checks the paged shop list, shop search with its error, retry and empty views, the hot tags
 * list, the web page screen, and one PinyinUtils case. Each activity is built from the intent that
 * its own static start method produces, captured by intentStartedBy, so the extras match what
 * callers send. Lists are read from mRecyclerView, and loaded treats a load as finished once the
 * SwipeRefreshLayout stops refreshing. Paging is driven by scrolling to the last adapter position,
 * which includes the load-more footer.
 */
package com.mivivex.live.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
import com.mivivex.live.app.utils.PinyinUtils;
import com.mivivex.live.mvp.model.entity.ShopList;
import com.mivivex.live.mvp.ui.activity.HotTagsActivity;
import com.mivivex.live.mvp.ui.activity.MyWebViewActivity;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;
import com.mivivex.live.mvp.ui.activity.ShopListActivity;
import com.mivivex.live.mvp.ui.activity.ShopSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.mivivex.live.TestSupport.assertStarted;
import static com.mivivex.live.TestSupport.findText;
import static com.mivivex.live.TestSupport.intentStartedBy;
import static com.mivivex.live.TestSupport.runOneFrame;
import static com.mivivex.live.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6-8 and 26: shop list, shop search, hot tags, web page; and the pinyin letter rule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ShopListsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.mRecyclerView);
    }

    /**
     * True once the pull-to-refresh spinner has stopped, which marks a finished load.
     */
    private static boolean loaded(android.app.Activity a) {
        return !((SwipeRefreshLayout) a.findViewById(R.id.swipeLayout)).isRefreshing();
    }

    @Test
    public void shopListPagesOnScrollingUntilTheLastPage() {
        ActivityController<ShopListActivity> c = Robolectric.buildActivity(ShopListActivity.class,
                intentStartedBy(ctx -> ShopListActivity.startShopListActivity(ctx, "中餐馆", "", "", "中餐馆"))).setup();
        ShopListActivity a = c.get();
        assertEquals("中餐馆", a.getTitle().toString());
        RecyclerView rv = list(a);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Page 1 holds 10 shops; also waiting for loaded avoids scrolling while the first load is
        // still running.
        waitFor(() -> runOneFrame() && adapter.getData().size() == 10 && loaded(a));
        // Scrolling to the footer asks for page 2, which brings the total to 12 (10 + 2).
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> runOneFrame() && adapter.getData().size() == 12);
        // A second scroll to the end finds no further page, and the footer shows loadMoreEnd.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> runOneFrame() && a.findViewById(R.id.loadMoreEnd) != null && a.findViewById(R.id.loadMoreEnd).isShown());

        rv.scrollToPosition(0);
        // Children are recycled views, so the test waits until the first child really is adapter
        // position 0 before clicking it.
        waitFor(() -> runOneFrame() && rv.getChildCount() > 0 && rv.getChildAdapterPosition(rv.getChildAt(0)) == 0);
        rv.getChildAt(0).performClick();
        assertStarted(ShopDetailActivity.class, ((ShopList.DataBean) adapter.getData().get(0)).getId());

        // A refresh reloads page 1, so the list drops back from 12 to 10.
        a.onRefresh();
        waitFor(() -> runOneFrame() && adapter.getData().size() == 10 && loaded(a));
        c.destroy();
    }

    @Test
    public void searchShowsTheErrorViewThenOnRetryTheResultsOrTheEmptyView() {
        // Saves the current address so the finally block can restore it even if the failing start
        // throws.
        String server = System.getProperty("stub.server");
        // The override makes the first search request fail, as the error view check below shows.
        System.setProperty("stub.server", "http://127.0.0.1:1");
        ActivityController<ShopSearchActivity> c;
        try {
            c = Robolectric.buildActivity(ShopSearchActivity.class,
                    intentStartedBy(ctx -> ShopSearchActivity.startShopSearchActivity(ctx, "火锅", "火锅"))).setup();
            ShopSearchActivity failed = c.get();
            waitFor(() -> runOneFrame() && loaded(failed));
            waitFor(() -> runOneFrame() && findText(list(failed), "数据异常，点击重试") != null);
        } finally {
            // Restored before the retry, so the retry reaches the working server.
            System.setProperty("stub.server", server);
        }
        ShopSearchActivity found = c.get();
        ((View) findText(list(found), "数据异常，点击重试").getParent()).performClick();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(found).getAdapter();
        // The 火锅 search returns 3 shops, which fit one page, so the footer ends the list at once.
        waitFor(() -> runOneFrame() && adapter.getData().size() == 3 && found.findViewById(R.id.loadMoreEnd) != null);
        c.destroy();

        // A second search, for 寿司, finds no shops and must show the empty view instead.
        c = Robolectric.buildActivity(ShopSearchActivity.class,
                intentStartedBy(ctx -> ShopSearchActivity.startShopSearchActivity(ctx, "寿司", "寿司"))).setup();
        ShopSearchActivity empty = c.get();
        waitFor(() -> runOneFrame() && loaded(empty));
        waitFor(() -> runOneFrame() && findText(list(empty), "空空的...") != null);
        c.destroy();
    }

    @Test
    public void hotTagsListOpensTheTagsShops() {
        ActivityController<HotTagsActivity> c = Robolectric.buildActivity(HotTagsActivity.class,
                intentStartedBy(HotTagsActivity::startHotTagsActivity)).setup();
        HotTagsActivity a = c.get();
        assertEquals("热门标签", a.getTitle().toString());
        // Each tag shows its shop count in parentheses; the tap opens the shop list filtered by
        // the bare tag name.
        waitFor(() -> runOneFrame() && findText(list(a), "火锅(3)") != null);
        findText(list(a), "米其林(3)").performClick();
        assertStarted(ShopListActivity.class, "米其林");
        c.destroy();
    }

    @Test
    public void webPageShowsItsTitleAndLoadsTheUrl() {
        ActivityController<MyWebViewActivity> c = Robolectric.buildActivity(MyWebViewActivity.class,
                intentStartedBy(ctx -> MyWebViewActivity.startMyWebViewActivity(ctx, "商户入驻", "https://live.foodguide.example/store/check-in", 0))).setup();
        assertEquals("商户入驻", c.get().getTitle().toString());
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        assertEquals("https://live.foodguide.example/store/check-in", shadowOf((android.webkit.WebView) c.get().findViewById(R.id.webView)).getLastLoadedUrl());
        c.destroy();
    }

    @Test
    public void pinyinLetterIsTheUpperCaseInitialOfTheFirstCharacterOrTheCharacterItself() {
        // A first character that is a Latin letter comes back as its upper-case form, here z
        // becoming Z.
        assertEquals("Z", PinyinUtils.getPinyinFirstLetter("zürich"));
    }
}
