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

import static com.mivivex.live.TestSupport.waitFor;
import static com.mivivex.live.home.HomeTest.assertStarted;
import static com.mivivex.live.home.HomeTest.findText;
import static com.mivivex.live.home.HomeTest.frame;
import static com.mivivex.live.home.HomeTest.started;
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

    private static boolean loaded(android.app.Activity a) {
        return !((SwipeRefreshLayout) a.findViewById(R.id.swipeLayout)).isRefreshing();
    }

    @Test
    public void shopListPagesOnScrollingUntilTheLastPage() {
        ActivityController<ShopListActivity> c = Robolectric.buildActivity(ShopListActivity.class,
                started(ctx -> ShopListActivity.startShopListActivity(ctx, "中餐馆", "", "", "中餐馆"))).setup();
        ShopListActivity a = c.get();
        assertEquals("中餐馆", a.getTitle().toString());
        RecyclerView rv = list(a);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> frame() && adapter.getData().size() == 10 && loaded(a));
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> frame() && adapter.getData().size() == 12);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> frame() && a.findViewById(R.id.loadMoreEnd) != null && a.findViewById(R.id.loadMoreEnd).isShown());

        rv.scrollToPosition(0);
        waitFor(() -> frame() && rv.getChildCount() > 0 && rv.getChildAdapterPosition(rv.getChildAt(0)) == 0);
        rv.getChildAt(0).performClick();
        assertStarted(a, ShopDetailActivity.class, ((ShopList.DataBean) adapter.getData().get(0)).getId());

        a.onRefresh();
        waitFor(() -> frame() && adapter.getData().size() == 10 && loaded(a));
        c.destroy();
    }

    @Test
    public void searchShowsResultsEmptyViewOrErrorView() {
        ActivityController<ShopSearchActivity> c = Robolectric.buildActivity(ShopSearchActivity.class,
                started(ctx -> ShopSearchActivity.startShopSearchActivity(ctx, "火锅", "火锅"))).setup();
        ShopSearchActivity found = c.get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(found).getAdapter();
        waitFor(() -> frame() && adapter.getData().size() == 3 && found.findViewById(R.id.loadMoreEnd) != null);
        c.destroy();

        c = Robolectric.buildActivity(ShopSearchActivity.class,
                started(ctx -> ShopSearchActivity.startShopSearchActivity(ctx, "寿司", "寿司"))).setup();
        ShopSearchActivity empty = c.get();
        waitFor(() -> frame() && loaded(empty));
        waitFor(() -> frame() && findText(list(empty), "空空的...") != null);
        c.destroy();

        String server = System.getProperty("stub.server");
        System.setProperty("stub.server", "http://127.0.0.1:1");
        try {
            c = Robolectric.buildActivity(ShopSearchActivity.class,
                    started(ctx -> ShopSearchActivity.startShopSearchActivity(ctx, "火锅", "火锅"))).setup();
            ShopSearchActivity failed = c.get();
            waitFor(() -> frame() && loaded(failed));
            waitFor(() -> frame() && findText(list(failed), "数据异常，点击重试") != null);
        } finally {
            System.setProperty("stub.server", server);
        }
        View retry = findText(list(c.get()), "数据异常，点击重试");
        ((View) retry.getParent()).performClick();
        BaseQuickAdapter<?, ?> again = (BaseQuickAdapter<?, ?>) list(c.get()).getAdapter();
        waitFor(() -> frame() && again.getData().size() == 3);
        c.destroy();
    }

    @Test
    public void hotTagsListOpensTheTagsShops() {
        ActivityController<HotTagsActivity> c = Robolectric.buildActivity(HotTagsActivity.class,
                started(HotTagsActivity::startHotTagsActivity)).setup();
        HotTagsActivity a = c.get();
        assertEquals("热门标签", a.getTitle().toString());
        waitFor(() -> frame() && findText(list(a), "火锅(3)") != null);
        findText(list(a), "米其林(3)").performClick();
        assertStarted(a, ShopListActivity.class, "米其林");
        c.destroy();
    }

    @Test
    public void webPageShowsItsTitleAndLoadsTheTrimmedUrl() {
        ActivityController<MyWebViewActivity> c = Robolectric.buildActivity(MyWebViewActivity.class,
                started(ctx -> MyWebViewActivity.startMyWebViewActivity(ctx, "商户入驻", " https://live.foodguide.example/store/check-in", 0))).setup();
        assertEquals("商户入驻", c.get().getTitle().toString());
        assertEquals("https://live.foodguide.example/store/check-in", shadowOf((android.webkit.WebView) c.get().findViewById(R.id.webView)).getLastLoadedUrl());
        c.destroy();
    }

    @Test
    public void pinyinLetterIsTheUpperCaseInitialOfTheFirstCharacter() {
        assertEquals("B", PinyinUtils.getPinyinFirstLetter("巴黎"));
        assertEquals("B", PinyinUtils.getPinyinFirstLetter("柏林"));
        assertEquals("L", PinyinUtils.getPinyinFirstLetter("伦敦"));
        assertEquals("M", PinyinUtils.getPinyinFirstLetter("马德里"));
        assertEquals("Z", PinyinUtils.getPinyinFirstLetter("zürich"));
    }
}
