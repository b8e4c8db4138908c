/*
 * Fetches shops near a coordinate for the map and passes the list to the view through
 * getNearStores. The call runs on an IO thread, is registered with addDispose, and neither shows
 * nor hides loading. Non-200 replies show the server's message, and transport errors go to
 * RxErrorHandler.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.NearbyCuisineMapContract;
import com.mivivex.live.mvp.model.entity.NearStores;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class NearbyCuisineMapPresenter extends BasePresenter<NearbyCuisineMapContract.Model, NearbyCuisineMapContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public NearbyCuisineMapPresenter(NearbyCuisineMapContract.Model model, NearbyCuisineMapContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Latitude is passed first here, while MainNewPresenter.getAddress swaps the order for its
     * model.
     */
    public void nearStores(double latitude, double longitude) {
        mModel.nearStores(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .subscribe(new ErrorHandleSubscriber<NearStores>(mErrorHandler) {
                    @Override
                    public void onNext(NearStores nearStores) {
                        if (nearStores.getCode() == 200) {
                            mRootView.getNearStores(nearStores.getData());
                        } else {
                            mRootView.showMessage(nearStores.getMessage());
                        }
                    }
                });
    }
}
