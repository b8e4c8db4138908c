/*
 * Backs the home screen. It asks for location permission, loads banners, hot tags and cities, and
 * turns a coordinate into an address. Each method is independent and reports to its own view
 * callback, network replies are handled on the main thread, and every subscription, including the
 * permission request, is registered with addDispose. getBanners and hotTags hide loading when they
 * finish, while getAddress and cities leave the indicator alone. Non-200 replies show the server's
 * message, except in getAddress, which checks a status field and stays silent on failure.
 */
package com.mivivex.live.mvp.presenter;

import android.Manifest;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.MainNewContract;
import com.mivivex.live.mvp.model.entity.Banners;
import com.mivivex.live.mvp.model.entity.Cities;
import com.mivivex.live.mvp.model.entity.GetAddress;
import com.mivivex.live.mvp.model.entity.HotTags;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MainNewPresenter extends BasePresenter<MainNewContract.Model, MainNewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MainNewPresenter(MainNewContract.Model model, MainNewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 请求定位权限
     */
    public void requestUsers() {
        // addDispose wraps the Disposable returned by subscribe. The result is a single boolean
        // that is true only when both the fine and the coarse location permissions are granted.
        addDispose(mRootView.getRxPermissions()
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        mRootView.permissionSuccess();
                    } else {
                        mRootView.permissionFail("未获得定位权限");
                    }
                }));
    }

    public void getBanners() {
        mModel.getBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Banners>(mErrorHandler) {
                    @Override
                    public void onNext(Banners banners) {
                        // Only a 200 code passes the banner data to loadData. Any other code shows
                        // the server's message and leaves the current banners as they are.
                        if (banners.getCode() == 200) {
                            mRootView.loadData(banners.getData());
                        } else {
                            mRootView.showMessage(banners.getMessage());
                        }
                    }
                });
    }

    public void hotTags() {
        mModel.hotTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<HotTags>(mErrorHandler) {
                    @Override
                    public void onNext(HotTags hotTags) {
                        if (hotTags.getCode() == 200) {
                            mRootView.hotTags(hotTags.getData());
                        } else {
                            mRootView.showMessage(hotTags.getMessage());
                        }
                    }
                });
    }

    /**
     * 逆地理编码;模型的参数顺序是(经度, 纬度)
     */
    public void getAddress(double latitude, double longitude) {
        // Example: a caller passing latitude 31.2 and longitude 121.5 sends (121.5, 31.2) to the
        // model.
        mModel.getAddress(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .subscribe(new ErrorHandleSubscriber<GetAddress>(mErrorHandler) {
                    @Override
                    public void onNext(GetAddress address) {
                        // Status 0 is the only accepted value. Any other status is dropped with no
                        // message, and this reply has no code field that is checked.
                        if (address.getStatus() == 0) {
                            mRootView.getAddress(address.getResult());
                        }
                    }
                });
    }

    /**
     * Unlike getBanners and hotTags, this request has no doFinally, so it never hides the loading
     * indicator.
     */
    public void cities() {
        mModel.cities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .subscribe(new ErrorHandleSubscriber<Cities>(mErrorHandler) {
                    @Override
                    public void onNext(Cities cities) {
                        if (cities.getCode() == 200) {
                            mRootView.getCity(cities.getData());
                        } else {
                            mRootView.showMessage(cities.getMessage());
                        }
                    }
                });
    }
}
