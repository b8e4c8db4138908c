/*
 * Shows one shop's location on an embedded map and lets the user hand that location to an
 * installed navigation app. The launcher method packs a title and an address object into the
 * intent, and initData reads them back, centres the camera on the coordinates and drops a fixed
 * marker. The MapView must receive the activity lifecycle calls itself, so onCreate, onResume,
 * onPause, onSaveInstanceState and onDestroy are each forwarded to it. Tapping the open view
 * builds a list of the installed map apps, shows it as a bottom sheet and passes the chosen app a
 * map of destination values.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.mivivex.live.R;
import com.mivivex.live.app.utils.AmapUtil;
import com.mivivex.live.mvp.model.entity.ShopDetial;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:店铺内部地图
 */
public class ShopMapActivity extends BaseActivity {
    @BindView(R.id.mMap)
    MapView mMapView;
    private AMap aMap;
    /**
     * Address taken from the launching intent; it supplies the latitude, longitude, city and
     * detail text for the camera, the marker and the navigation request.
     */
    private ShopDetial.DataBean.AddressBean addressBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        addressBean = (ShopDetial.DataBean.AddressBean) getIntent().getSerializableExtra("addressBean");
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.accelerateNetworkInChinese(true);
        // Forwards the saved state to the map view, which needs its own onCreate before it can
        // draw.
        mMapView.onCreate(savedInstanceState);

        // Places the camera on the shop at zoom 18 with no tilt or rotation and animates there
        // over 1000 ms; the callback ignores both finish and cancel.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(addressBean.getLatitude(), addressBean.getLongitude()), 18, 0, 0));
        aMap.animateCamera(cu, 1000, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });


        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(addressBean.getLatitude(), addressBean.getLongitude()));
        // The marker popup shows the city as its title and the detail text as its snippet.
        markerOptions.title(addressBean.getCity()).snippet(addressBean.getDetail());
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.dianpu_map_icon)));
        markerOptions.setFlat(false);
        aMap.addMarker(markerOptions);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @OnClick(R.id.viewOpen)
    public void onViewClicked() {
        List<String> list = new ArrayList<>();
        // Each check appends a display label only when that app package is installed, so the sheet
        // offers only apps that can take the request; the order of these checks is the order
        // shown.
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            list.add("百度地图");
        }

        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            list.add("高德地图");
        }
        if (AppUtils.isAppInstalled("com.tencent.map")) {
            list.add("腾讯地图");
        }

        if (AppUtils.isAppInstalled("com.google.android.apps.maps")) {
            list.add("谷歌地图");
        }


        // With no map app installed there is nothing to offer, so a toast is shown and no sheet
        // opens.
        if (list.size() == 0) {
            ToastUtils.showShort("你还未安装任何地图APP！");
            return;
        }


        // Coordinates become strings by concatenation, so a longitude of 113.5 becomes "113.5";
        // this same map goes to whichever launcher method is picked.
        final Map<String, String> map = new HashMap<>();
        map.put("gd_lng", addressBean.getLongitude() + "");
        map.put("gd_lat", addressBean.getLatitude() + "");
        map.put("destination", addressBean.getDetail());

        final AmapUtil amapUtil = AmapUtil.getInstance();
        new XPopup.Builder(ShopMapActivity.this).
                asBottomList("请选择地图APP", list.toArray(new String[list.size()]),
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The choice is matched on the label text rather than the
                                // position, so each case string must stay identical to the label
                                // added above; a label with no matching case does nothing.
                                switch (text) {
                                    case "百度地图":
                                        amapUtil.invokeBaiDuMap(ShopMapActivity.this, map);
                                        break;
                                    case "高德地图":
                                        amapUtil.invokeAuToNaveMap(ShopMapActivity.this, map);
                                        break;
                                    case "腾讯地图":
                                        amapUtil.invokeQQMap(ShopMapActivity.this, map);
                                        break;
                                    case "谷歌地图":
                                        amapUtil.openGoogleNavi(ShopMapActivity.this, map);
                                        break;
                                }
                            }
                        }).show();

    }


    /**
     * Entry point for other screens. initData casts the address back with getSerializableExtra
     * under the same key, so it must travel as a Serializable.
     */
    public static void startShopMapActivity(Context context, String title, ShopDetial.DataBean.AddressBean addressBean) {
        Intent intent = new Intent(context, ShopMapActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("addressBean", addressBean);
        context.startActivity(intent);
    }
}
