package com.mivivex.live.shop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
import com.mivivex.live.mvp.ui.activity.LoginActivity;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;
import com.mivivex.live.mvp.ui.activity.ShopMapActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static com.mivivex.live.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9-10: shop detail (data, favourite, share, login gate) and the shop map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = ShopDetailTest.ShadowWXAPIFactory.class)
public class ShopDetailTest {

    /** The real WeChat api, with a record of the requests the app hands to its sendReq. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
    public static class ShadowWXAPIFactory {
        static BaseReq sent;

        @Implementation
        public static IWXAPI createWXAPI(Context context, String appId) {
            IWXAPI real = Shadow.directlyOn(WXAPIFactory.class, "createWXAPI",
                    ClassParameter.from(Context.class, context), ClassParameter.from(String.class, appId));
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) sent = (BaseReq) args[0];
                return method.invoke(real, args);
            });
        }
    }

    private int collectEvents;

    @Subscriber(tag = "collect")
    private void onCollect(String event) {
        collectEvents++;
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** ButterKnife drops a click until the main looper has run since the last one: idle around each click. */
    static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        if (d != null && d.isShowing()) d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static ActivityController<ShopDetailActivity> open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("id", id);
        ActivityController<ShopDetailActivity> c = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup();
        waitFor(() -> !text(c.get().getWindow().getDecorView(), R.id.textName).isEmpty());
        return c;
    }

    private static boolean isFavourite(String token, String storeId) {
        Map<String, String> p = new HashMap<>();
        p.put("api_token", token);
        p.put("id", storeId);
        JsonObject reply = TestSupport.startServer().call("GET", "api/stores/detail", p);
        return "1".equals(reply.getAsJsonObject("data").get("favorites").getAsString());
    }

    @Test
    public void shopShowsItsDataAndFavouriteGoesOnAndOff() {
        String token = TestSupport.login("8613800000000", "123456");
        ActivityController<ShopDetailActivity> c = open("18");
        ShopDetailActivity a = c.get();
        assertEquals("伦敦重庆火锅", text(a.getWindow().getDecorView(), R.id.textName));
        assertEquals("€38/人", text(a.getWindow().getDecorView(), R.id.textPrice));
        assertEquals("中餐馆", text(a.getWindow().getDecorView(), R.id.textType));
        assertTrue(text(a.getWindow().getDecorView(), R.id.textAddress).contains("伦敦"));
        RecyclerView tags = a.findViewById(R.id.mRecyclerView);
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals("收藏", text(a.getWindow().getDecorView(), R.id.btnCollect));

        EventBus.getDefault().register(this);
        try {
            click(a.findViewById(R.id.btnCollect));
            waitFor(() -> "已收藏".equals(text(a.getWindow().getDecorView(), R.id.btnCollect)));
            assertTrue(isFavourite(token, "18"));
            assertEquals(1, collectEvents);
            click(a.findViewById(R.id.btnCollect));
            waitFor(() -> "收藏".equals(text(a.getWindow().getDecorView(), R.id.btnCollect)));
            assertFalse(isFavourite(token, "18"));
            assertEquals(2, collectEvents);
        } finally {
            EventBus.getDefault().unregister(this);
            c.destroy();
        }
    }

    @Test
    public void withoutTokenFavouriteReviewAndBookingOpenLogin() {
        SPUtils.getInstance().put("api_token", "");
        ActivityController<ShopDetailActivity> c = open("1");
        for (int id : new int[]{R.id.btnCollect, R.id.btnComment, R.id.btnAppointment}) {
            click(c.get().findViewById(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
        c.destroy();
    }

    @Test
    public void shareReachesSendReqWithTheShopPath() {
        ShadowWXAPIFactory.sent = null;
        ActivityController<ShopDetailActivity> c = open("1");
        click(c.get().findViewById(R.id.btnShare));
        waitFor(() -> ShadowWXAPIFactory.sent != null);
        WXMiniProgramObject mini = (WXMiniProgramObject) ((SendMessageToWX.Req) ShadowWXAPIFactory.sent).message.mediaObject;
        assertEquals("pages/show/show?id=1", mini.path);
        assertEquals("巴黎川味小馆", ((SendMessageToWX.Req) ShadowWXAPIFactory.sent).message.title);
        c.destroy();
    }

    @Test
    public void mapCentresOnTheShopAndOffersOnlyInstalledMapApps() {
        ActivityController<ShopDetailActivity> detail = open("1");
        click(detail.get().findViewById(R.id.textAddress));
        Intent intent = shadowOf(detail.get()).getNextStartedActivity();
        detail.destroy();
        assertEquals(ShopMapActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ShopMapActivity> c = Robolectric.buildActivity(ShopMapActivity.class, intent).setup();
        ShopMapActivity a = c.get();
        AMap map = ((MapView) a.findViewById(R.id.mMap)).getMap();
        assertEquals(48.8665, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(2.3355, map.getCameraPosition().target.longitude, 1e-6);
        assertEquals(1, map.getMapScreenMarkers().size());

        click(a.findViewById(R.id.viewOpen));
        ArrayList<View> toast = new ArrayList<>();   // ToastUtils shows its own view
        ShadowToast.getLatestToast().getView().findViewsWithText(toast, "你还未安装任何地图APP！", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, toast.size());

        for (String pkg : new String[]{"com.baidu.BaiduMap", "com.google.android.apps.maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        click(a.findViewById(R.id.viewOpen));
        assertNotNull(dialogText("百度地图"));
        assertNull(dialogText("高德地图"));
        assertNull(dialogText("腾讯地图"));
        click(dialogText("谷歌地图"));
        Intent navi = shadowOf(a).getNextStartedActivity();
        assertEquals("google.navigation:q=48.8665,2.3355", navi.getDataString());
        assertEquals("com.google.android.apps.maps", navi.getPackage());
        c.destroy();
    }
}
