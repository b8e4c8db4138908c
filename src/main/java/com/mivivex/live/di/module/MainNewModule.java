/*
 * Dagger module for the main fragment, with every provided value held once per fragment. It
 * supplies a LoadingDialog, an RxPermissions bound to the fragment, and an AMap location client
 * with a separately provided option object. It also binds MainNewContract.Model to MainNewModel.
 */
package com.mivivex.live.di.module;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.contract.MainNewContract;
import com.mivivex.live.mvp.model.MainNewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class MainNewModule {

    @FragmentScope
    @Provides
    static LoadingDialog getLoadingDialog(){
        return  LoadingDialog.getInstance();
    }
    @FragmentScope
    @Provides
    static RxPermissions provideRxPermissions(MainNewContract.View view) {
        // RxPermissions is built on the fragment, so permission requests made through it go
        // through that fragment.
        return new RxPermissions(view.getFragment());
    }

    @FragmentScope
    @Provides
    static AMapLocationClient provideAMapLocation(MainNewContract.View view) {
        // The client uses the fragment's activity as its context, so the fragment must be attached
        // when this runs; otherwise getActivity() returns null.
        return new AMapLocationClient(view.getFragment().getActivity());
    }

    @FragmentScope
    @Provides
    static AMapLocationClientOption provideAMapLocationClientOption() {
        //声明mLocationOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);

        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        // A new option object is built on each call, and the fragment scope keeps one per
        // fragment.
        return mLocationOption;
    }



    @Binds
    abstract MainNewContract.Model bindMainNewModel(MainNewModel model);
}
