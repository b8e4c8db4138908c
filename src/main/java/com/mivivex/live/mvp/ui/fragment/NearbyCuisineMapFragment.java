/*
 * Shows nearby shops as map markers around the latitude and longitude given to newInstance.
 * initData creates the map, centres it at zoom 13 and asks the presenter for shops. getNearStores
 * then redraws one marker per shop, each tagged with its shop id so that tapping its info window
 * opens that shop. The fragment's lifecycle calls are forwarded to the MapView, which the map view
 * requires.
 */
package com.mivivex.live.mvp.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.Constants;
import com.mivivex.live.di.component.DaggerNearbyCuisineMapComponent;
import com.mivivex.live.mvp.contract.NearbyCuisineMapContract;
import com.mivivex.live.mvp.model.entity.NearStores;
import com.mivivex.live.mvp.presenter.NearbyCuisineMapPresenter;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 附近美食地图: a marker per shop; a marker's info window opens the shop.
 */
public class NearbyCuisineMapFragment extends BaseFragment<NearbyCuisineMapPresenter> implements NearbyCuisineMapContract.View {

    @BindView(R.id.mMapView)
    MapView mMapView;

    /**
     * Injected list that mirrors the markers on the map; it is cleared together with the map on
     * each result.
     */
    @Inject
    ArrayList<MarkerOptions> markerOptions;

    /**
     * Set in initData, so getNearStores must not run before it.
     */
    private AMap aMap;

    public static NearbyCuisineMapFragment newInstance(double latitude, double longitude) {
        NearbyCuisineMapFragment fragment = new NearbyCuisineMapFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble(Constants.IntentKey.LATITUDE, latitude);
        bundle.putDouble(Constants.IntentKey.LONGITUDE, longitude);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNearbyCuisineMapComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearby_cuisine_map, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The MapView must get onCreate before getMap, or the map is not ready.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        double latitude = getArguments().getDouble(Constants.IntentKey.LATITUDE);
        double longitude = getArguments().getDouble(Constants.IntentKey.LONGITUDE);
        // Zoom 13 frames the area around the given point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13));
        // Each marker keeps its shop id as its object.
        aMap.setOnInfoWindowClickListener(marker -> ShopDetailActivity.startShopDetailActivity(mContext, (String) marker.getObject()));
        mPresenter.nearStores(latitude, longitude);
    }

    @Override
    public void getNearStores(List<NearStores.DataBean> dataBeans) {
        // Clearing first means each result replaces the markers, and repeated results do not pile
        // up duplicates.
        aMap.clear();
        markerOptions.clear();
        // One icon is decoded and shared by every marker in this batch.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dianpu_map_icon));
        for (NearStores.DataBean bean : dataBeans) {
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(bean.getAddress().getLatitude(), bean.getAddress().getLongitude()))
                    .title(bean.getName())
                    .snippet(bean.getAddress().getDetail())
                    .icon(icon);
            markerOptions.add(options);
            // The id stored here is what the info-window listener casts back to String.
            aMap.addMarker(options).setObject(bean.getId());
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * onResume, onPause, onSaveInstanceState and onDestroyView forward to the MapView, which needs
     * them to resume drawing, pause, save its state and free its resources.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because the state can be saved when no view is bound.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Called before super, while the bound view is still in place.
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
