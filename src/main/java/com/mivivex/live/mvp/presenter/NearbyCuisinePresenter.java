/*
 * Requests the fine and coarse location permissions through the view's RxPermissions and reports
 * the outcome to the view. It makes no network calls.
 */
package com.mivivex.live.mvp.presenter;

import android.Manifest;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.NearbyCuisineContract;

import javax.inject.Inject;

@ActivityScope
public class NearbyCuisinePresenter extends BasePresenter<NearbyCuisineContract.Model, NearbyCuisineContract.View> {

    @Inject
    public NearbyCuisinePresenter(NearbyCuisineContract.Model model, NearbyCuisineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks for the location permission: permissionSuccess when granted, otherwise permissionFail.
     */
    public void requestPermissions() {
        mRootView.getRxPermissions()
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .doOnSubscribe(this::addDispose)
                .subscribe(granted -> {
                    if (granted) {
                        mRootView.permissionSuccess();
                    } else {
                        mRootView.permissionFail("未获得定位权限,无法查看附近美食");
                    }
                });
    }
}
