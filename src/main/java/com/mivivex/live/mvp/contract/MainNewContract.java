/*
 * Backs a Fragment-hosted screen: the view supplies its Fragment and RxPermissions and receives
 * permission outcomes, an address for a coordinate, a city list, banners and hot tags, with one
 * model call for each of those four data sets.
 */
package com.mivivex.live.mvp.contract;

import android.support.v4.app.Fragment;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mivivex.live.mvp.model.entity.Banners;
import com.mivivex.live.mvp.model.entity.Cities;
import com.mivivex.live.mvp.model.entity.CitiesBean;
import com.mivivex.live.mvp.model.entity.GetAddress;
import com.mivivex.live.mvp.model.entity.HotTags;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface MainNewContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Fragment getFragment();
        /**
         * Exposes the view's RxPermissions so permission requests can be made against it.
         */
        RxPermissions getRxPermissions();
        void permissionSuccess();
        void permissionFail(String message);
        void getAddress(GetAddress.ResultBean resultBean);
        void getCity(List<CitiesBean> beans);
        void loadData(List<Banners.DataBean> dataBeans);
        void hotTags(List<HotTags.DataBean> dataBeans);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes longitude first, then latitude, unlike the nearStores calls in the nearby
         * contracts, which take latitude first.
         */
        Observable<GetAddress> getAddress(double longitude,double latitude);
        Observable<Cities> cities();
        Observable<Banners> getBanners();
        Observable<HotTags> hotTags();
    }
}
