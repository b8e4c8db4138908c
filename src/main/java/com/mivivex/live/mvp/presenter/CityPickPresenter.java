/*
 * Loads the city list and hands it to the view. The request runs on an IO thread, the reply is
 * handled on the main thread, and the subscription is registered with addDispose so it ends with
 * the presenter. A 200 code delivers the data through getCity, any other code shows the server's
 * message, and transport errors go to RxErrorHandler.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.CityPickContract;
import com.mivivex.live.mvp.model.entity.Cities;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CityPickPresenter extends BasePresenter<CityPickContract.Model, CityPickContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CityPickPresenter(CityPickContract.Model model, CityPickContract.View rootView) {
        super(model, rootView);
    }

    public void cities() {
        mModel.cities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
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
