/*
 * Declares the activity-scoped bindings for the nearby food screen. They cover a permission helper
 * and a location client, both built from the view's activity, plus a location option set for one
 * high-accuracy fix, a LoadingDialog, and NearbyCuisineModel as the model. Each scoped object is
 * created once per activity component and reused after that.
 */
package com.mivivex.live.di.module;

import android.support.v4.app.FragmentActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.contract.NearbyCuisineContract;
import com.mivivex.live.mvp.model.NearbyCuisineModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class NearbyCuisineModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(NearbyCuisineContract.View view) {
        // The cast requires getActivity() to return a FragmentActivity; any other Activity type
        // fails here with a ClassCastException the first time the permission helper is requested.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static AMapLocationClient provideAMapLocation(NearbyCuisineContract.View view) {
        return new AMapLocationClient(view.getActivity());
    }

    @ActivityScope
    @Provides
    static AMapLocationClientOption provideAMapLocationClientOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只获取一次定位结果
        mOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mOption.setOnceLocationLatest(true);
        //设置定位超时时间，单位为毫秒
        mOption.setHttpTimeOut(20000);
        return mOption;
    }

    @ActivityScope
    @Provides
    static LoadingDialog getLoadingDialog() {
        return LoadingDialog.getInstance();
    }

    @Binds
    abstract NearbyCuisineContract.Model bindNearbyCuisineModel(NearbyCuisineModel model);
}
