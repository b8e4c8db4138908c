/*
 * Robolectric tests for ShopDetailActivity and ShopMapActivity, run against the local server that
 * TestSupport.startServer() starts before each test. Each test opens the detail page through
 * open(), which waits until the shop's data is shown. Favourite toggling is checked three ways:
 * the button label, the stored state read back from the server, and the "collect" events counted
 * from the default EventBus. Share tests read the request that ShadowWXAPIFactory keeps in its
 * static lastSentRequest, so each of them resets it first. The map test moves the intent from the
 * detail page to a freshly built map activity and installs fake map apps in the shadow package
 * manager.
 */
package com.mivivex.live.shop;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
import com.mivivex.live.TestSupport.ShadowWXAPIFactory;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.app.utils.WXUtils;
import com.mivivex.live.mvp.ui.activity.LoginActivity;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;
import com.mivivex.live.mvp.ui.activity.ShopMapActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import static com.mivivex.live.TestSupport.assertStarted;
import static com.mivivex.live.TestSupport.click;
import static com.mivivex.live.TestSupport.dialogText;
import static com.mivivex.live.TestSupport.latestToastText;
import static com.mivivex.live.TestSupport.openWithId;
import static com.mivivex.live.TestSupport.params;
import static com.mivivex.live.TestSupport.text;
import static com.mivivex.live.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9-10: shop detail (data, favourite, share, login gate) and the shop map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = ShadowWXAPIFactory.class)
public class ShopDetailTest {

    /**
     * Counts "collect" events while this instance is registered. JUnit 4 makes a new test instance
     * for each test method, so the count starts at 0 in every test.
     */
    private int collectEvents;

    /**
     * Found by the bus only after EventBus.getDefault().register(this), and only for events posted
     * with the tag "collect".
     */
    @Subscriber(tag = "collect")
    private void onCollect(String event) {
        collectEvents++;
    }

    @Before
    public void setUp() {
        // Every test loads shop data from this server, so it must be running before any activity
        // is opened.
        TestSupport.startServer();
    }

    /**
     * textName stays empty until the shop reply has been applied. Waiting for it lets callers read
     * the other views at once.
     */
    private static ActivityController<ShopDetailActivity> open(String id) {
        ActivityController<ShopDetailActivity> c = openWithId(ShopDetailActivity.class, id);
        waitFor(() -> !text(c.get().getWindow().getDecorView(), R.id.textName).isEmpty());
        return c;
    }

    /**
     * Reads the favourite flag straight from the server with the given token, so the test checks
     * what was stored rather than the button label. Only the string "1" counts as a favourite.
     */
    private static boolean isFavourite(String token, String storeId) {
        JsonObject reply = TestSupport.startServer().call("GET", "api/stores/detail", params("api_token", token, "id", storeId));
        return "1".equals(reply.getAsJsonObject("data").get("favorites").getAsString());
    }

    @Test
    public void shopShowsItsDataAndFavouriteGoesOnAndOff() {
        // The token is kept for isFavourite's direct server queries.
        String token = TestSupport.login("8613800000000", "123456");
        ActivityController<ShopDetailActivity> c = open("18");
        ShopDetailActivity a = c.get();
        View root = a.getWindow().getDecorView();
        assertEquals("伦敦重庆火锅", text(root, R.id.textName));
        assertEquals("€38/人", text(root, R.id.textPrice));
        assertEquals("中餐馆", text(root, R.id.textType));
        assertTrue(text(root, R.id.textAddress).contains("伦敦"));
        RecyclerView tags = a.findViewById(R.id.mRecyclerView);
        assertEquals(2, tags.getAdapter().getItemCount());
        // Before any tap, shop 18 shows the not-yet-favourite label.
        assertEquals("收藏", text(root, R.id.btnCollect));

        // Registered only around the clicks, and unregistered in finally, so a failed assertion
        // cannot leave this instance on the shared default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            click(a.findViewById(R.id.btnCollect));
            // The label flips only after the server has answered, so the test polls instead of
            // asserting right after the click.
            waitFor(() -> "已收藏".equals(text(root, R.id.btnCollect)));
            assertTrue(isFavourite(token, "18"));
            // One event per toggle: 1 after turning the favourite on, 2 after turning it off.
            assertEquals(1, collectEvents);
            click(a.findViewById(R.id.btnCollect));
            waitFor(() -> "收藏".equals(text(root, R.id.btnCollect)));
            assertFalse(isFavourite(token, "18"));
            assertEquals(2, collectEvents);
        } finally {
            EventBus.getDefault().unregister(this);
            c.destroy();
        }
    }

    @Test
    public void withoutTokenFavouriteReviewAndBookingOpenLogin() {
        // With api_token stored as an empty string, each of the three buttons must start
        // LoginActivity instead of acting.
        SPUtils.getInstance().put("api_token", "");
        ActivityController<ShopDetailActivity> c = open("1");
        for (int id : new int[]{R.id.btnCollect, R.id.btnComment, R.id.btnAppointment}) {
            click(c.get().findViewById(id));
            assertStarted(LoginActivity.class);
        }
        c.destroy();
    }

    @Test
    public void shareReachesSendReqWithTheShopPath() {
        // lastSentRequest is static and outlives tests, so it is cleared first. The waitFor below
        // then sees only this test's request.
        ShadowWXAPIFactory.lastSentRequest = null;
        ActivityController<ShopDetailActivity> c = open("1");
        click(c.get().findViewById(R.id.btnShare));
        waitFor(() -> ShadowWXAPIFactory.lastSentRequest != null);
        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWXAPIFactory.lastSentRequest;
        // The mini program path carries shop 1's id, and the title is shop 1's name from the
        // server.
        assertEquals("pages/show/show?id=1", ((WXMiniProgramObject) req.message.mediaObject).path);
        assertEquals("巴黎川味小馆", req.message.title);
        c.destroy();
    }

    /** A noisy square cover, the hardest kind for JPEG: 600 px fits 100 KB at some quality, 1600 px not even at 0. */
    private static String noisyCover(int side) throws IOException {
        // One opaque colour per pixel, side × side of them; 600 gives 360,000 pixels.
        int[] pixels = new int[side * side];
        // Seeding with the side makes each size draw the same image on every run.
        Random random = new Random(side);
        // 0xff000000 sets full alpha, and nextInt(0x1000000) picks any 24-bit RGB, so neighbouring
        // pixels share nothing for JPEG to exploit.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        File file = File.createTempFile("cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved at quality 100, so any shrinking seen in the thumbnail comes from WXUtils, not
            // from this file.
            Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void shareThumbnailKeepsTheCompressedSizeAndAnOversizedCoverStillShares() throws IOException {
        ShadowWXAPIFactory.lastSentRequest = null;
        ActivityController<ShopDetailActivity> c = open("1");
        // @Config installs ShadowWXAPIFactory, so this api is the shadow's and sending only
        // records the request.
        IWXAPI api = WXAPIFactory.createWXAPI(c.get(), "app", false);
        WXUtils.shareWeChat("p", "t", "d", c.get(), noisyCover(600), api);
        waitFor(() -> ShadowWXAPIFactory.lastSentRequest != null);
        // Integer division floors to whole kilobytes. For example, 103,423 bytes / 1024 = 100
        // passes, while 103,424 bytes gives 101 and fails.
        assertTrue(((SendMessageToWX.Req) ShadowWXAPIFactory.lastSentRequest).message.thumbData.length / 1024 <= 100);

        ShadowWXAPIFactory.lastSentRequest = null;
        // The 1600 px cover only has to produce a sent request; its size is not checked.
        WXUtils.shareWeChat("p", "t", "d", c.get(), noisyCover(1600), api);
        waitFor(() -> ShadowWXAPIFactory.lastSentRequest != null);
        c.destroy();
    }

    @Test
    public void aSecondLoadingDialogReplacesTheFirst() {
        ActivityController<ShopDetailActivity> c = open("1");
        // Both calls go to the one LoadingDialog instance. A single dismissDialog must leave no
        // shown dialog open, so the second call has to replace the first rather than stack on top
        // of it.
        LoadingDialog.getInstance().setDialog(c.get(), "发送中...");
        LoadingDialog.getInstance().setDialog(c.get(), "登录中...");
        LoadingDialog.getInstance().dismissDialog();
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        c.destroy();
    }

    @Test
    public void mapCentresOnTheShopAndOffersOnlyInstalledMapApps() {
        ActivityController<ShopDetailActivity> detail = open("1");
        // Tapping the address starts the map activity. Robolectric only records the start, so the
        // intent is taken and used to build the map activity by hand.
        click(detail.get().findViewById(R.id.textAddress));
        Intent intent = assertStarted(ShopMapActivity.class);
        detail.destroy();

        ActivityController<ShopMapActivity> c = Robolectric.buildActivity(ShopMapActivity.class, intent).setup();
        ShopMapActivity a = c.get();
        AMap map = ((MapView) a.findViewById(R.id.mMap)).getMap();
        // Shop 1's coordinates, 48.8665 and 2.3355, arrive through the intent, and the camera must
        // centre on them to within 1e-6 degrees.
        assertEquals(48.8665, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(2.3355, map.getCameraPosition().target.longitude, 1e-6);
        assertEquals(1, map.getMapScreenMarkers().size());

        click(a.findViewById(R.id.viewOpen));
        // With no map app installed, the open button only shows a toast.
        assertEquals("你还未安装任何地图APP！", latestToastText());

        // Installing just Baidu and Google in the shadow package manager means the chooser must
        // list those two and leave out the AMap and Tencent entries.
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
        // The navigation URI is "google.navigation:q=" followed by latitude, a comma and
        // longitude. The intent is pinned to the Google Maps package.
        assertEquals("google.navigation:q=48.8665,2.3355", navi.getDataString());
        assertEquals("com.google.android.apps.maps", navi.getPackage());
        c.destroy();
    }
}
