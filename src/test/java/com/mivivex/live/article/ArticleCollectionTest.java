/*
 * Drives the articles list, an article's detail screen and the favourites list through the app's
 * real fragments and activities, with a local server started before each test. The list fragments
 * are hosted through showFragment, and their RecyclerView is read from the fragment's view, while
 * the detail screen is opened with an id extra. Whichever controller a test creates is kept in one
 * field so that tearDown can destroy it. The favourites test also changes server state directly
 * through StubServer.call, and moves the fragment along by posting the EventBus events
 * loginSuccess, collect and exit.
 */
package com.mivivex.live.article;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
import com.mivivex.live.TestSupport.ShadowWXAPIFactory;
import com.mivivex.live.mvp.model.entity.Favorites;
import com.mivivex.live.mvp.ui.activity.ArticleDActivity;
import com.mivivex.live.mvp.ui.activity.LoginActivity;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;
import com.mivivex.live.mvp.ui.fragment.ArticleFragment;
import com.mivivex.live.mvp.ui.fragment.CollectionFragment;
import com.mivivex.live.stub.StubServer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.util.Map;

import static com.mivivex.live.TestSupport.assertStarted;
import static com.mivivex.live.TestSupport.layout;
import static com.mivivex.live.TestSupport.openWithId;
import static com.mivivex.live.TestSupport.params;
import static com.mivivex.live.TestSupport.showFragment;
import static com.mivivex.live.TestSupport.text;
import static com.mivivex.live.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Jobs 14 (articles tab, article detail) and 15 (favourites tab) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class ArticleCollectionTest {
    /**
     * Set by show or by the detail test; it stays null if a test fails before opening a screen,
     * which is why tearDown checks it.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    /**
     * Hosts the fragment and stores its controller for tearDown, then returns the list with id
     * mRecyclerView from the fragment's now-created view.
     */
    private RecyclerView show(Fragment fragment) {
        controller = showFragment(fragment);
        return fragment.getView().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void articlesTabListsTheSeedArticlesUntilTheEndAndOpensOne() {
        RecyclerView rv = show(ArticleFragment.newInstance());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The seed data holds 4 articles; the test waits for that count before layout so that the
        // rows exist to read.
        waitFor(() -> adapter.getData().size() == 4);
        layout(rv);
        View first = rv.getChildAt(0);
        assertEquals("欧洲五城咖啡甜品指南", text(first, R.id.textTitle));
        assertEquals("甜品控阿May", text(first, R.id.textName));
        assertEquals("2024-06-18 09:30:00", text(first, R.id.textTime));
        // 4 < 10: page 1 is the last, the footer says so and asks for nothing more
        View footer = rv.getChildAt(4);
        // Children 0 to 3 are the four articles, so child 4 is the load-more footer.
        assertEquals(View.VISIBLE, footer.findViewById(R.id.loadMoreEnd).getVisibility());
        // Still 4 after the footer was laid out, which shows that reaching it fetched no further
        // page.
        assertEquals(4, adapter.getData().size());

        // The second row is the article with id 3; its id goes into the id extra of the detail
        // screen.
        rv.getChildAt(1).performClick();
        assertEquals("3", assertStarted(ArticleDActivity.class).getStringExtra("id"));
    }

    @Test
    public void articleShowsAuthorContentAndShopsOpensAShopAndSharesItsPath() {
        // The shadow's field is static and may still hold a request from an earlier test, so it is
        // cleared before the share.
        ShadowWXAPIFactory.lastSentRequest = null;
        ActivityController<ArticleDActivity> c = openWithId(ArticleDActivity.class, "1");
        controller = c;
        ArticleDActivity a = c.get();
        View root = a.getWindow().getDecorView();
        // The title stays empty until the detail request returns, which is why the test waits on
        // its length.
        waitFor(() -> text(root, R.id.textTitle).length() > 0);
        assertEquals("巴黎必吃的四家中餐馆", text(root, R.id.textTitle));
        assertEquals("吃货小编", text(root, R.id.textName));
        assertEquals("2024-05-20 10:00:00", text(root, R.id.textTime));
        assertEquals("在巴黎想家的时候，川菜、火锅、饺子和粤式早茶总有一款能治愈你。", text(root, R.id.textContent));
        ListView list = a.findViewById(R.id.listShop);
        // Runs pending main-looper work so that the shop rows are laid out before they are
        // counted.
        ShadowLooper.idleMainLooper();
        // inside the scroll view every shop row is laid out, and the bar takes the title once it scrolls away
        assertEquals(4, list.getChildCount());
        assertEquals("文章详情", text(root, R.id.toolbar_title));
        // Scrolling far down moves the article title out of view, and the toolbar title changes
        // from 文章详情 to the article's own title.
        a.findViewById(R.id.myScrollView).scrollTo(0, 10000);
        assertEquals("巴黎必吃的四家中餐馆", text(root, R.id.toolbar_title));
        // Builds a row for position 1 straight from the adapter; the same view is used to read the
        // title and as the clicked view below.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("塞纳河火锅", text(row, R.id.textTitle));

        // Clicking position 1, the shop read above, starts the shop detail screen with its id, 2.
        list.performItemClick(row, 1, 1);
        assertEquals("2", assertStarted(ShopDetailActivity.class).getStringExtra("id"));

        // imageRight is the share button; the test then waits until the shadow records the request
        // sent.
        a.findViewById(R.id.imageRight).performClick();
        waitFor(() -> ShadowWXAPIFactory.lastSentRequest != null);
        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWXAPIFactory.lastSentRequest;
        // The mini program path carries the article's id, 1, as its query.
        assertEquals("pages/faxian/cy/index?id=1", ((WXMiniProgramObject) req.message.mediaObject).path);
        assertEquals("巴黎必吃的四家中餐馆", req.message.title);
    }

    @Test
    public void favouritesFollowLoginPagingCollectAndExit() {
        // Kept so the test can change favourites on the server directly, outside the app.
        StubServer server = TestSupport.startServer();
        // With no api_token stored, the fragment shows the logged-out view with its textLogin
        // prompt.
        SPUtils.getInstance().remove("api_token");
        RecyclerView rv = show(CollectionFragment.newInstance());
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Favorites.DataBean, ?> adapter = (BaseQuickAdapter<Favorites.DataBean, ?>) rv.getAdapter();
        layout(rv);
        // textLogin belongs to the logged-out view; tapping it has to open the login screen.
        rv.findViewById(R.id.textLogin).performClick();
        assertStarted(LoginActivity.class);

        // The token from this login is put into the parameters of every direct favourites call
        // below.
        String token = TestSupport.login("8613800000000", "123456");
        Map<String, String> p = params("api_token", token);
        // Deletes the favourites for store ids 1 to 25 so that the account starts empty, whatever
        // earlier runs left behind.
        for (int id = 1; id <= 25; id++) {
            p.put("store_id", id + "");
            server.call("POST", "api/favorites/delete", p);
        }
        // Then adds stores 1 to 12, which makes 12 favourites: one full page of 10 plus 2 more.
        for (int id = 1; id <= 12; id++) {
            p.put("store_id", id + "");
            server.call("POST", "api/favorites", p);
        }
        // The loginSuccess event makes the fragment load page 1, which holds 10 of the 12 items.
        EventBus.getDefault().post("", "loginSuccess");
        waitFor(() -> adapter.getData().size() == 10);
        layout(rv);
        // The newest favourite comes first: this is store 12, the last one added.
        assertEquals("万神殿咖啡", text(rv.getChildAt(0), R.id.textTitle));
        // the footer of a full page asks for page 2
        rv.scrollToPosition(adapter.getItemCount() - 1);
        layout(rv);
        // Page 2 adds the remaining 2, so index 11 is the oldest favourite, store 1.
        waitFor(() -> adapter.getData().size() == 12);
        assertEquals("1", adapter.getItem(11).getStore().getId());

        // After store 12 is removed on the server, the collect event makes the fragment reload
        // from page 1, which again holds 10 items and now starts with store 11.
        p.put("store_id", "12");
        server.call("POST", "api/favorites/delete", p);
        EventBus.getDefault().post("", "collect");
        waitFor(() -> adapter.getData().size() == 10 && adapter.getItem(0).getStore().getId().equals("11"));

        // The token is removed before exit, so the list is emptied right away (the size check does
        // not wait) and the login prompt returns.
        SPUtils.getInstance().remove("api_token");
        EventBus.getDefault().post("", "exit");
        assertEquals(0, adapter.getData().size());
        layout(rv);
        assertNotNull(rv.findViewById(R.id.textLogin));
    }
}
