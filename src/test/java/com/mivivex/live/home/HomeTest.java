package com.mivivex.live.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
import com.mivivex.live.mvp.model.entity.CitiesBean;
import com.mivivex.live.mvp.ui.activity.CityPickActivity;
import com.mivivex.live.mvp.ui.activity.HotTagsActivity;
import com.mivivex.live.mvp.ui.activity.MainActivity;
import com.mivivex.live.mvp.ui.activity.MyWebViewActivity;
import com.mivivex.live.mvp.ui.activity.NearbyCuisineActivity;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;
import com.mivivex.live.mvp.ui.activity.ShopListActivity;
import com.mivivex.live.mvp.ui.activity.ShopSearchActivity;
import com.mivivex.live.mvp.ui.activity.StartActivity;
import com.mivivex.live.mvp.ui.fragment.CollectionFragment;
import com.mivivex.live.mvp.ui.fragment.MainNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

import static com.mivivex.live.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-5: app start, home tab, search popup, locate, city pick. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        SPUtils.getInstance().put("city_id", "1");
        SPUtils.getInstance().put("city_name", "巴黎");
        SPUtils.getInstance().put("city_name_en", "Paris");
        // ButterKnife re-enables clicks from a main-looper post, which an earlier test may have left unrun
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Lets the paused clock run one frame, so that views lay out new data; true. */
    static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** The first view under root showing text, or null. */
    static View findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    static View dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : findText(d.getWindow().getDecorView(), text);
    }

    /** Checks the next activity a started and that its extras hold each value. */
    static void assertStarted(Activity a, Class<?> target, String... values) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        StringBuilder extras = new StringBuilder();
        Bundle b = intent.getExtras();
        for (String key : b == null ? new java.util.HashSet<String>() : b.keySet()) extras.append(b.get(key)).append('|');
        for (String v : values) assertTrue(extras + " lacks " + v, extras.toString().contains(v + "|"));
    }

    /** The intent a starter method sends from an activity context. */
    static Intent started(Consumer<Context> start) {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        start.accept(c.get());
        Intent intent = shadowOf(c.get()).getNextStartedActivity();
        c.destroy();
        return intent;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.textTitle)).getText().toString();
    }

    private static void locateAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void launcherStoresSaltAndOpensMain() {
        String salt = TestSupport.startServer().call("GET", "api/options", new HashMap<>()).getAsJsonObject("data").get("client_salt").getAsString();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class, launch).setup();
        waitFor(() -> frame() && c.get().isFinishing());
        assertEquals(salt, SPUtils.getInstance().getString("client_salt"));
        assertStarted(c.get(), MainActivity.class);
        c.destroy();
    }

    @Test
    public void homeShowsCityAndBannersAndOpensEachEntry() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertEquals("巴黎美食", title(a));
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> frame() && pager.getChildCount() > 0 && findText(a.findViewById(R.id.banner), "塞纳河畔的麻辣火锅") != null);
        assertEquals(3, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertStarted(a, ShopDetailActivity.class, "2");

        RecyclerView grid = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> frame() && grid.getChildCount() == 9);
        grid.getChildAt(1).performClick();
        assertStarted(a, ShopListActivity.class, "中餐馆");
        grid.getChildAt(4).performClick();
        assertStarted(a, ShopListActivity.class, "酒吧夜店", "酒吧");
        grid.getChildAt(6).performClick();
        assertStarted(a, NearbyCuisineActivity.class);
        grid.getChildAt(7).performClick();
        assertStarted(a, HotTagsActivity.class);
        grid.getChildAt(8).performClick();
        assertStarted(a, MyWebViewActivity.class, "商户入驻");

        a.findViewById(R.id.tabCollection).performClick();
        frame();
        for (Fragment tab : a.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainNewFragment) assertTrue(tab.isHidden());
            if (tab instanceof CollectionFragment) assertTrue(tab.isVisible());
        }
        assertEquals(2, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainNewFragment || f instanceof CollectionFragment).count());
        c.destroy();
    }

    @Test
    public void searchPopupOpensTagListOrKeywordSearch() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        Dialog popup = openSearch(a);
        dialogText("火锅").performClick();
        assertStarted(a, ShopListActivity.class, "火锅");

        popup = openSearch(a);
        ((EditText) popup.findViewById(R.id.editSearch)).setText("饺子");
        popup.findViewById(R.id.imageSearch).performClick();
        assertStarted(a, ShopSearchActivity.class, "饺子");
        c.destroy();
    }

    @Test
    public void searchWithAnEmptyKeywordShowsTheToast() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        openSearch(c.get()).findViewById(R.id.imageSearch).performClick();
        assertNotNull(findText(ShadowToast.getLatestToast().getView(), "请输入关键字！"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        c.destroy();
    }

    /** Taps the home search and waits for its popup with the hot tags. */
    private static Dialog openSearch(MainActivity a) {
        a.findViewById(R.id.viewSearch).performClick();
        waitFor(() -> frame() && dialogText("网红打卡") != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void locationInAnotherCityOffersTheSwitch() {
        locateAt(51.5, -0.12);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        waitFor(() -> frame() && dialogText("定位到您在伦敦,是否切换至该城市进行寻味?") != null);
        dialogText("确定").performClick();
        assertEquals("伦敦美食", title(a));
        assertEquals("London", SPUtils.getInstance().getString("city_name_en"));
        assertEquals("4", SPUtils.getInstance().getString("city_id"));
        c.destroy();
    }

    @Test
    public void locationInTheStoredCityAsksNothing() {
        locateAt(48.86, 2.35);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainNewFragment home = (MainNewFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> frame() && "Paris".equals(ReflectionHelpers.getField(home, "loctionCtiy")));
        for (int i = 0; i < 10; i++) {
            frame();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNull(dialogText("定位到您在"));
        assertEquals("巴黎美食", title(c.get()));
        c.destroy();
    }

    private static String rows(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            s.append(((TextView) row.findViewById(R.id.textLetter)).getText());
            ViewGroup cities = row.findViewById(R.id.layoutCities);
            for (int j = 0; j < cities.getChildCount(); j++) s.append(' ').append(((TextView) cities.getChildAt(j)).getText());
            s.append('|');
        }
        return s.toString();
    }

    @Test
    public void cityPickGroupsByLetterAndAChoiceRetitlesHome() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<CityPickActivity> pick = Robolectric.buildActivity(CityPickActivity.class).setup();
        RecyclerView list = pick.get().findViewById(R.id.mRecyclerView);
        waitFor(() -> frame() && list.getChildCount() == 3);
        assertEquals("B 巴黎 柏林|L 罗马 伦敦|M 米兰 马德里|", rows(list));
        findText(list, "伦敦").performClick();
        assertTrue(pick.get().isFinishing());
        assertEquals("伦敦美食", title(main.get()));
        assertEquals("London", SPUtils.getInstance().getString("city_name_en"));
        pick.destroy();

        pick = Robolectric.buildActivity(CityPickActivity.class).setup();
        CityPickActivity second = pick.get();
        waitFor(() -> frame() && ((RecyclerView) second.findViewById(R.id.mRecyclerView)).getChildCount() == 3);
        second.findViewById(R.id.editSearch).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.editSearch)).setText("米");
        ListView found = popup.findViewById(R.id.listCity);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("米兰", ((CitiesBean) found.getAdapter().getItem(0)).getName_cn());
        found.performItemClick(null, 0, 0);
        assertTrue(second.isFinishing());
        assertEquals("米兰美食", title(main.get()));
        assertEquals("3", SPUtils.getInstance().getString("city_id"));
        pick.destroy();
        main.destroy();
    }
}
