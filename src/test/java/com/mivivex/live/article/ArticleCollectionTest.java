package com.mivivex.live.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
import com.mivivex.live.mvp.model.entity.Favorites;
import com.mivivex.live.mvp.ui.activity.ArticleDActivity;
import com.mivivex.live.mvp.ui.activity.LoginActivity;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;
import com.mivivex.live.mvp.ui.fragment.ArticleFragment;
import com.mivivex.live.mvp.ui.fragment.CollectionFragment;
import com.mivivex.live.stub.StubServer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 (articles tab, article detail) and 15 (favourites tab) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ArticleCollectionTest.ShadowWXAPIFactory.class)
public class ArticleCollectionTest {
    private ActivityController<?> controller;

    /** A plain themed activity for one fragment. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /** The real WeChat api, with a record of the requests the app hands to its sendReq (no WeChat app is installed). */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
    public static class ShadowWXAPIFactory {
        static BaseReq sent;

        @Implementation
        public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            IWXAPI real = Shadow.directlyOn(WXAPIFactory.class, "createWXAPI", ClassParameter.from(Context.class, context),
                    ClassParameter.from(String.class, appId), ClassParameter.from(boolean.class, checkSignature));
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) sent = (BaseReq) args[0];
                return method.invoke(real, args);
            });
        }
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    private RecyclerView host(Fragment fragment) {
        ActivityController<Host> c = Robolectric.buildActivity(Host.class).setup();
        controller = c;
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.mRecyclerView);
    }

    /** Lays out every row (a tall list), after what the main looper has queued. */
    private static void layout(RecyclerView rv) {
        ShadowLooper.idleMainLooper();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void articlesTabListsTheSeedArticlesUntilTheEndAndOpensOne() {
        RecyclerView rv = host(ArticleFragment.newInstance());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 4);
        layout(rv);
        View first = rv.getChildAt(0);
        assertEquals("欧洲五城咖啡甜品指南", text(first, R.id.textTitle));
        assertEquals("甜品控阿May", text(first, R.id.textName));
        assertEquals("2024-06-18 09:30:00", text(first, R.id.textTime));
        // 4 < 10: page 1 is the last, the footer says so and asks for nothing more
        View footer = rv.getChildAt(4);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.loadMoreEnd).getVisibility());
        assertEquals(4, adapter.getData().size());

        rv.getChildAt(1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
    }

    @Test
    public void articleShowsAuthorContentAndShopsOpensAShopAndSharesItsPath() {
        ShadowWXAPIFactory.sent = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDActivity.class).putExtra("id", "1");
        ActivityController<ArticleDActivity> c = Robolectric.buildActivity(ArticleDActivity.class, intent).setup();
        controller = c;
        ArticleDActivity a = c.get();
        View root = a.getWindow().getDecorView();
        TestSupport.waitFor(() -> text(root, R.id.textTitle).length() > 0);
        assertEquals("巴黎必吃的四家中餐馆", text(root, R.id.textTitle));
        assertEquals("吃货小编", text(root, R.id.textName));
        assertEquals("2024-05-20 10:00:00", text(root, R.id.textTime));
        assertEquals("在巴黎想家的时候，川菜、火锅、饺子和粤式早茶总有一款能治愈你。", text(root, R.id.textContent));
        ListView list = a.findViewById(R.id.listShop);
        ShadowLooper.idleMainLooper();
        // inside the scroll view every shop row is laid out, and the bar takes the title once it scrolls away
        assertEquals(4, list.getChildCount());
        assertEquals("文章详情", text(root, R.id.toolbar_title));
        a.findViewById(R.id.myScrollView).scrollTo(0, 10000);
        assertEquals("巴黎必吃的四家中餐馆", text(root, R.id.toolbar_title));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("塞纳河火锅", text(row, R.id.textTitle));

        list.performItemClick(row, 1, 1);
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("id"));

        a.findViewById(R.id.imageRight).performClick();
        TestSupport.waitFor(() -> ShadowWXAPIFactory.sent != null);
        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWXAPIFactory.sent;
        assertEquals("pages/faxian/cy/index?id=1", ((WXMiniProgramObject) req.message.mediaObject).path);
        assertEquals("巴黎必吃的四家中餐馆", req.message.title);
    }

    @Test
    public void favouritesFollowLoginPagingCollectAndExit() {
        StubServer server = TestSupport.startServer();
        SPUtils.getInstance().remove("api_token");
        RecyclerView rv = host(CollectionFragment.newInstance());
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Favorites.DataBean, ?> adapter = (BaseQuickAdapter<Favorites.DataBean, ?>) rv.getAdapter();
        layout(rv);
        rv.findViewById(R.id.textLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        String token = TestSupport.login("8613800000000", "123456");
        Map<String, String> p = new HashMap<>();
        p.put("api_token", token);
        for (int id = 1; id <= 25; id++) {
            p.put("store_id", id + "");
            server.call("POST", "api/favorites/delete", p);
        }
        for (int id = 1; id <= 12; id++) {
            p.put("store_id", id + "");
            server.call("POST", "api/favorites", p);
        }
        EventBus.getDefault().post("", "loginSuccess");
        TestSupport.waitFor(() -> adapter.getData().size() == 10);
        layout(rv);
        assertEquals("万神殿咖啡", text(rv.getChildAt(0), R.id.textTitle));
        // the footer of a full page asks for page 2
        rv.scrollToPosition(adapter.getItemCount() - 1);
        layout(rv);
        TestSupport.waitFor(() -> adapter.getData().size() == 12);
        assertEquals("1", adapter.getItem(11).getStore().getId());

        p.put("store_id", "12");
        server.call("POST", "api/favorites/delete", p);
        EventBus.getDefault().post("", "collect");
        TestSupport.waitFor(() -> adapter.getData().size() == 10 && adapter.getItem(0).getStore().getId().equals("11"));

        SPUtils.getInstance().remove("api_token");
        EventBus.getDefault().post("", "exit");
        assertEquals(0, adapter.getData().size());
        layout(rv);
        assertNotNull(rv.findViewById(R.id.textLogin));
    }
}
