/*
 * Exercises launch, the home tab, its search popup, the location-based city switch and city
 * picking, each with a local server started and a stored city before every test. Most tests build
 * MainActivity with Robolectric and advance it with runOneFrame inside waitFor until the expected
 * view or dialog text appears, then tap it and check the started screen with assertStarted. A city
 * choice is checked both in the home title and in the SPUtils keys city_id and city_name_en, so
 * these preferences must be written when a city is chosen. The fixed screen qualifier keeps the
 * grid and banner layout the same on every run.
 */
package com.mivivex.live.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.util.ReflectionHelpers;

import static com.mivivex.live.TestSupport.assertStarted;
import static com.mivivex.live.TestSupport.click;
import static com.mivivex.live.TestSupport.dialogText;
import static com.mivivex.live.TestSupport.findText;
import static com.mivivex.live.TestSupport.latestToastText;
import static com.mivivex.live.TestSupport.params;
import static com.mivivex.live.TestSupport.runOneFrame;
import static com.mivivex.live.TestSupport.setDeviceLocation;
import static com.mivivex.live.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1-5: app start, home tab, search popup, locate, city pick. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Each test starts with 巴黎 as the stored city, id 1, which the home header shows as 巴黎美食.
        SPUtils.getInstance().put("city_id", "1");
        SPUtils.getInstance().put("city_name", "巴黎");
        SPUtils.getInstance().put("city_name_en", "Paris");
    }

    /**
     * Reads the home header text, for example 巴黎美食 for the stored city.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.textTitle)).getText().toString();
    }

    @Test
    public void launcherStoresSaltAndOpensMain() {
        // Reads the salt the server hands out, so the value the launcher stores can be compared
        // with it.
        String salt = TestSupport.startServer().call("GET", "api/options", params()).getAsJsonObject("data").get("client_salt").getAsString();
        Context app = RuntimeEnvironment.getApplication();
        // Confirms that the manifest's launcher entry is StartActivity, then builds it with that
        // same intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class, launch).setup();
        // runOneFrame comes first in the condition, so every check also advances the app; the wait
        // ends once StartActivity finishes itself after storing the salt.
        waitFor(() -> runOneFrame() && c.get().isFinishing());
        assertEquals(salt, SPUtils.getInstance().getString("client_salt"));
        assertStarted(MainActivity.class);
        c.destroy();
    }

    @Test
    public void homeShowsCityAndBannersAndOpensEachEntry() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertEquals("巴黎美食", title(a));
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        // A banner entry's text must be found inside the banner before the page count is read,
        // which shows that the banner data has arrived.
        waitFor(() -> runOneFrame() && pager.getChildCount() > 0 && findText(a.findViewById(R.id.banner), "塞纳河畔的麻辣火锅") != null);
        // Three banners; the pager's first child view links to shop 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertStarted(ShopDetailActivity.class, "2");

        RecyclerView grid = a.findViewById(R.id.mRecyclerView);
        // The entry grid has 9 cells; cells 1, 4, 6, 7 and 8 each lead to a different screen or
        // filter.
        waitFor(() -> runOneFrame() && grid.getChildCount() == 9);
        grid.getChildAt(1).performClick();
        assertStarted(ShopListActivity.class, "中餐馆");
        grid.getChildAt(4).performClick();
        assertStarted(ShopListActivity.class, "酒吧夜店", "酒吧");
        grid.getChildAt(6).performClick();
        assertStarted(NearbyCuisineActivity.class);
        grid.getChildAt(7).performClick();
        assertStarted(HotTagsActivity.class);
        grid.getChildAt(8).performClick();
        assertStarted(MyWebViewActivity.class, "商户入驻");

        // Switching to the favourites tab must hide home rather than replace it, so both fragments
        // stay in the manager.
        a.findViewById(R.id.tabCollection).performClick();
        runOneFrame();
        for (Fragment tab : a.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainNewFragment) assertTrue(tab.isHidden());
            if (tab instanceof CollectionFragment) assertTrue(tab.isVisible());
        }
        // Exactly two: switching tabs added the favourites fragment without a second home
        // fragment.
        assertEquals(2, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainNewFragment || f instanceof CollectionFragment).count());
        c.destroy();
    }

    @Test
    public void searchPopupOpensTagListOrKeywordSearchAndRefusesAnEmptyKeyword() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        openSearch(a);
        // Tapping a hot tag in the popup opens the shop list for that tag.
        dialogText("火锅").performClick();
        assertStarted(ShopListActivity.class, "火锅");

        Dialog popup = openSearch(a);
        click(popup.findViewById(R.id.imageSearch));
        // An empty keyword only raises this toast; the popup stays open for a second try.
        assertEquals("请输入关键字！", latestToastText());
        assertTrue(popup.isShowing());
        ((EditText) popup.findViewById(R.id.editSearch)).setText("饺子");
        click(popup.findViewById(R.id.imageSearch));
        assertStarted(ShopSearchActivity.class, "饺子");
        c.destroy();
    }

    /** Taps the home search and waits for its popup with the hot tags. */
    private static Dialog openSearch(MainActivity a) {
        a.findViewById(R.id.viewSearch).performClick();
        // The hot tag text shows that the popup has loaded its tags; the latest dialog is then
        // that popup.
        waitFor(() -> runOneFrame() && dialogText("网红打卡") != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void locationInAnotherCityOffersTheSwitch() {
        // The backend maps this point to 罗马, city 2, which differs from the stored city 1, so the
        // switch dialog is offered.
        setDeviceLocation(41.9, 12.5);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        waitFor(() -> runOneFrame() && dialogText("定位到您在罗马,是否切换至该城市进行寻味?") != null);
        // Accepting rewrites the header title and the stored city_id and city_name_en.
        dialogText("确定").performClick();
        assertEquals("罗马美食", title(a));
        assertEquals("Rome", SPUtils.getInstance().getString("city_name_en"));
        assertEquals("2", SPUtils.getInstance().getString("city_id"));
        c.destroy();
    }

    @Test
    public void locationInTheStoredCityOrFarFromEveryCityAsksNothing() {
        // The located city equals the stored one, so nothing is offered.
        assertNoSwitchOffered(48.86, 2.35, "Paris");
        assertNoSwitchOffered(35.68, 139.69, ""); // Tokyo: the backend has no city there
    }

    private static void assertNoSwitchOffered(double latitude, double longitude, String locatedCity) {
        setDeviceLocation(latitude, longitude);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Right after setup, the home tab is the first fragment in the manager.
        MainNewFragment home = (MainNewFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        // locationCity is read by reflection to know the lookup has finished; it holds the located
        // city's name, or an empty string when no backend city matched.
        waitFor(() -> runOneFrame() && locatedCity.equals(ReflectionHelpers.getField(home, "locationCity")));
        // Ten more frames with 30 ms pauses, about 300 ms in all, give a dialog time to appear,
        // because the check below is for its absence.
        for (int i = 0; i < 10; i++) {
            runOneFrame();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertNull(dialogText("定位到您在"));
        assertEquals("巴黎美食", title(c.get()));
        c.destroy();
    }

    /**
     * Flattens the visible rows into text of the form letter, space-separated cities, then a bar,
     * so grouping and order are compared as one string.
     */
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
        // Six cities fall into three letter groups, B, L and M, so three rows are expected.
        waitFor(() -> runOneFrame() && list.getChildCount() == 3);
        assertEquals("B 巴黎 柏林|L 罗马 伦敦|M 米兰 马德里|", rows(list));
        findText(list, "伦敦").performClick();
        // Choosing a city finishes the picker and retitles the home screen that is still alive
        // behind it.
        assertTrue(pick.get().isFinishing());
        assertEquals("伦敦美食", title(main.get()));
        assertEquals("London", SPUtils.getInstance().getString("city_name_en"));
        pick.destroy();

        pick = Robolectric.buildActivity(CityPickActivity.class).setup();
        CityPickActivity second = pick.get();
        waitFor(() -> runOneFrame() && ((RecyclerView) second.findViewById(R.id.mRecyclerView)).getChildCount() == 3);
        // Tapping the search box opens a dialog with its own editSearch field and city list.
        second.findViewById(R.id.editSearch).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.editSearch)).setText("米");
        ListView found = popup.findViewById(R.id.listCity);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("米兰", ((CitiesBean) found.getAdapter().getItem(0)).getName_cn());
        found.performItemClick(null, 0, 0);
        assertTrue(second.isFinishing());
        assertEquals("米兰美食", title(main.get()));
        // 米兰 is city id 3.
        assertEquals("3", SPUtils.getInstance().getString("city_id"));
        pick.destroy();
        main.destroy();
    }
}
