/*
 * Runs the nearby-cuisine screen with a device location set before the activity starts, then
 * checks its two fragments: a list and an AMap map built from the same shops. Both fragments are
 * found by type in the activity's fragment manager once they exist. The map's info-window listener
 * is read from an AMap field by reflection and called directly, as a tap on a marker's info window
 * would call it. The other two tests cover a refused location permission and a granted permission
 * with no location fix; in both, no list fragment is added.
 */
package com.mivivex.live.article;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.mivivex.live.R;
import com.mivivex.live.TestSupport;
import com.mivivex.live.mvp.model.entity.NearStores;
import com.mivivex.live.mvp.ui.activity.NearbyCuisineActivity;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;
import com.mivivex.live.mvp.ui.adapter.NearbyCuisineListAdapter;
import com.mivivex.live.mvp.ui.fragment.NearbyCuisineListFragment;
import com.mivivex.live.mvp.ui.fragment.NearbyCuisineMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

import static com.mivivex.live.TestSupport.assertStarted;
import static com.mivivex.live.TestSupport.latestToastText;
import static com.mivivex.live.TestSupport.layout;
import static com.mivivex.live.TestSupport.waitFor;
import static com.mivivex.live.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: nearby cuisine around the device's location, as a list and on a map. */
@RunWith(RobolectricTestRunner.class)
public class NearbyCuisineTest {
    /**
     * Kept for tearDown; it is still null if a test fails before start.
     */
    private ActivityController<NearbyCuisineActivity> controller;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    /**
     * setup takes the activity through create, start and resume; the permission test reads the
     * location permission request right after this call.
     */
    private NearbyCuisineActivity start() {
        controller = Robolectric.buildActivity(NearbyCuisineActivity.class).setup();
        return controller.get();
    }

    /**
     * Returns the first fragment that is an instance of the type, or null while none has been
     * added yet.
     */
    private static <F extends Fragment> F find(NearbyCuisineActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The listener that the map fragment set; the map calls it when a marker's info window is tapped. */
    private static AMap.OnInfoWindowClickListener infoWindowClickListener(AMap map) throws ReflectiveOperationException {
        // setAccessible lets the test read the field whatever its access modifier.
        Field field = AMap.class.getDeclaredField("infoWindowClickListener");
        field.setAccessible(true);
        return (AMap.OnInfoWindowClickListener) field.get(map);
    }

    @Test
    public void listsTheShopsNearestFirstMarksEachOnTheMapAndOpensThem() throws ReflectiveOperationException {
        // The map camera is later expected to be centred at this latitude.
        TestSupport.setDeviceLocation(48.8566, 2.3522);
        NearbyCuisineActivity a = start();
        assertEquals("附近美食", a.getTitle().toString());
        // Both fragments are added only after the location arrives, so the test waits for both
        // before reading their views.
        waitFor(() -> find(a, NearbyCuisineMapFragment.class) != null && find(a, NearbyCuisineListFragment.class) != null);
        NearbyCuisineListFragment listFragment = find(a, NearbyCuisineListFragment.class);
        NearbyCuisineMapFragment mapFragment = find(a, NearbyCuisineMapFragment.class);
        RecyclerView rv = listFragment.getView().findViewById(R.id.mRecyclerView);
        NearbyCuisineListAdapter adapter = (NearbyCuisineListAdapter) rv.getAdapter();
        AMap map = ((MapView) mapFragment.getView().findViewById(R.id.mMapView)).getMap();
        // The list and the markers fill separately, so the test waits until both hold all 25
        // shops.
        waitFor(() -> adapter.getData().size() == 25 && map.getMapScreenMarkers().size() == 25);

        List<NearStores.DataBean> shops = adapter.getData();
        assertEquals("巴黎", shops.get(0).getAddress().getCity());
        List<Marker> markers = map.getMapScreenMarkers();
        // Markers must follow the list order; each index pairs a shop's name with the marker title
        // at the same position.
        for (int i = 0; i < shops.size(); i++) {
            assertEquals(shops.get(i).getName(), markers.get(i).getTitle());
        }
        // The camera target must match the device latitude to within 1e-6.
        assertEquals(48.8566, map.getCameraPosition().target.latitude, 1e-6);

        // Calling the listener with the third marker has to start the detail screen for the third
        // shop in the list.
        infoWindowClickListener(map).onInfoWindowClick(markers.get(2));
        assertEquals(shops.get(2).getId(), assertStarted(ShopDetailActivity.class).getStringExtra("id"));

        // Lays out the rows so that child 0 exists to be clicked.
        layout(rv);
        rv.getChildAt(0).performClick();
        assertEquals(shops.get(0).getId(), assertStarted(ShopDetailActivity.class).getStringExtra("id"));

        // the list shows first; the 地图 tab swaps the two
        assertTrue(mapFragment.isHidden());
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Fragment hide and show are run on the main looper, so it is drained before the states
        // are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(mapFragment.isHidden());
        assertTrue(listFragment.isHidden());
    }

    @Test
    public void refusedPermissionShowsItsMessage() {
        NearbyCuisineActivity a = start();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Answers the last permission request with -1, PackageManager.PERMISSION_DENIED, for both
        // requested permissions.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        // Runs the work the result handler queued, so that the toast exists to be read.
        ShadowLooper.idleMainLooper();
        assertEquals("未获得定位权限,无法查看附近美食", latestToastText());
        assertEquals(null, find(a, NearbyCuisineListFragment.class));
    }

    @Test
    public void noFixSaysLocatingFailed() {
        // No setDeviceLocation call in this test, so even with permission granted the location fix
        // fails.
        TestSupport.grantLocationPermission();
        NearbyCuisineActivity a = start();
        waitForToast("定位失败");
        assertEquals(null, find(a, NearbyCuisineListFragment.class));
    }
}
