package com.mivivex.live.article;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: nearby cuisine around the device's location, as a list and on a map. */
@RunWith(RobolectricTestRunner.class)
public class NearbyCuisineTest {
    private ActivityController<NearbyCuisineActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    private NearbyCuisineActivity start(boolean granted, boolean fix) {
        TestSupport.startServer();
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (fix) {
            Location paris = new Location(LocationManager.GPS_PROVIDER);
            paris.setLatitude(48.8566);
            paris.setLongitude(2.3522);
            paris.setTime(System.currentTimeMillis());
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, paris);
        }
        controller = Robolectric.buildActivity(NearbyCuisineActivity.class).setup();
        return controller.get();
    }

    private static <F extends Fragment> F find(NearbyCuisineActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void listsTheShopsNearestFirstMarksEachOnTheMapAndOpensThem() {
        NearbyCuisineActivity a = start(true, true);
        assertEquals("附近美食", a.getTitle().toString());
        TestSupport.waitFor(() -> find(a, NearbyCuisineMapFragment.class) != null && find(a, NearbyCuisineListFragment.class) != null);
        NearbyCuisineListFragment listFragment = find(a, NearbyCuisineListFragment.class);
        NearbyCuisineMapFragment mapFragment = find(a, NearbyCuisineMapFragment.class);
        RecyclerView rv = listFragment.getView().findViewById(R.id.mRecyclerView);
        NearbyCuisineListAdapter adapter = (NearbyCuisineListAdapter) rv.getAdapter();
        AMap map = ((MapView) mapFragment.getView().findViewById(R.id.mMapView)).getMap();
        TestSupport.waitFor(() -> adapter.getData().size() == 25 && map.getMapScreenMarkers().size() == 25);

        List<NearStores.DataBean> shops = adapter.getData();
        assertEquals("巴黎", shops.get(0).getAddress().getCity());
        for (int i = 1; i < shops.size(); i++) {
            assertTrue(shops.get(i - 1).getDistance() <= shops.get(i).getDistance());
        }
        List<Marker> markers = map.getMapScreenMarkers();
        for (int i = 0; i < shops.size(); i++) {
            assertEquals(shops.get(i).getName(), markers.get(i).getTitle());
        }
        assertEquals(48.8566, map.getCameraPosition().target.latitude, 1e-6);

        map.getOnInfoWindowClickListener().onInfoWindowClick(markers.get(2));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(shops.get(2).getId(), shop.getStringExtra("id"));

        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).performClick();
        assertEquals(shops.get(0).getId(), shadowOf(a).getNextStartedActivity().getStringExtra("id"));

        // the list shows first; the 地图 tab swaps the two
        assertTrue(mapFragment.isHidden());
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertFalse(mapFragment.isHidden());
        assertTrue(listFragment.isHidden());
    }

    @Test
    public void refusedPermissionShowsItsMessage() {
        NearbyCuisineActivity a = start(false, true);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        ShadowLooper.idleMainLooper();
        assertEquals("未获得定位权限,无法查看附近美食", ShadowToast.getTextOfLatestToast());
        assertEquals(null, find(a, NearbyCuisineListFragment.class));
    }

    @Test
    public void noFixSaysLocatingFailed() {
        NearbyCuisineActivity a = start(true, false);
        TestSupport.waitFor(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, find(a, NearbyCuisineListFragment.class));
    }
}
