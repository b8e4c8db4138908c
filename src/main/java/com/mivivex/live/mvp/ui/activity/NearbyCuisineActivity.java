/*
 * Finds the device's location, then shows nearby places to eat as a list tab and a map tab.
 * initData adds the two tabs, registers this activity as the location listener and asks the
 * presenter for permissions. When permission is granted, permissionSuccess shows a loading dialog
 * and starts the location client. The first good fix in onLocationChanged builds both fragments
 * with its latitude and longitude, adds them to frameContent and shows the selected tab. After
 * that, fragments is no longer null, so later fixes change nothing.
 */
package com.mivivex.live.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.di.component.DaggerNearbyCuisineComponent;
import com.mivivex.live.mvp.contract.NearbyCuisineContract;
import com.mivivex.live.mvp.presenter.NearbyCuisinePresenter;
import com.mivivex.live.mvp.ui.fragment.NearbyCuisineListFragment;
import com.mivivex.live.mvp.ui.fragment.NearbyCuisineMapFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

/**
 * Describe:附近美食, as a list and on a map, around the device's location
 */
public class NearbyCuisineActivity extends BaseActivity<NearbyCuisinePresenter> implements NearbyCuisineContract.View, AMapLocationListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Inject
    RxPermissions mRxPermissions;
    @Inject
    AMapLocationClient aMapLocationClient;
    @Inject
    AMapLocationClientOption mLocationOption;
    @Inject
    LoadingDialog loadingDialog;

    /**
     * Null until the first successful fix. Index 0 is the list fragment and index 1 the map
     * fragment, matching the tab order.
     */
    private Fragment[] fragments;

    public static void startNearbyCuisineActivity(Context context) {
        context.startActivity(new Intent(context, NearbyCuisineActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNearbyCuisineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_nearby_cuisine;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("附近美食");
        // Tab positions 0 and 1 must line up with the indices of the fragments array.
        tabLayout.addTab(tabLayout.newTab().setText("列表"));
        tabLayout.addTab(tabLayout.newTab().setText("地图"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener and options are set before permissions are requested, because startLocation
        // runs only after they are granted.
        aMapLocationClient.setLocationListener(this);
        aMapLocationClient.setLocationOption(mLocationOption);
        mPresenter.requestPermissions();
    }

    /**
     * Shows the tab's fragment (0 列表, 1 地图) once the location is known.
     */
    private void showTab(int position) {
        // Tab changes before the first fix are dropped. The fix itself then shows whichever tab is
        // selected.
        if (fragments != null) {
            getSupportFragmentManager().beginTransaction()
                    .show(fragments[position])
                    .hide(fragments[1 - position])
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The dialog is dismissed on every callback, whether the fix succeeded or failed.
        loadingDialog.dismissDialog();
        // In the AMap location SDK, an error code of 0 means a valid fix. Any other code only
        // shows a message and leaves the fragments unbuilt.
        if (aMapLocation.getErrorCode() != 0) {
            showMessage("定位失败");
            return;
        }
        // Only the first fix creates the fragments, so later location updates never rebuild them
        // at a new position.
        if (fragments == null) {
            fragments = new Fragment[]{
                    NearbyCuisineListFragment.newInstance(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                    NearbyCuisineMapFragment.newInstance(aMapLocation.getLatitude(), aMapLocation.getLongitude())};
            // Both fragments go into the same container. showTab then hides the one that does not
            // match the tab.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameContent, fragments[0])
                    .add(R.id.frameContent, fragments[1])
                    .commitAllowingStateLoss();
            // Right after setup the selected tab is normally 0, so the list shows and the map is
            // hidden.
            showTab(tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void permissionSuccess() {
        // Permission granted: the dialog stays up until onLocationChanged dismisses it.
        loadingDialog.setDialog(this, "定位中..");
        aMapLocationClient.startLocation();
    }

    @Override
    public void permissionFail(String message) {
        showMessage(message);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client along with the activity.
        aMapLocationClient.onDestroy();
    }
}
