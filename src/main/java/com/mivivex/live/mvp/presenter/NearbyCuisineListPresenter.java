/*
 * Loads the shops near a coordinate into a list that the injected adapter displays. On each 200
 * reply the injected mList is cleared and refilled, then set as the adapter's data, so the adapter
 * shows the latest reply rather than an accumulation. A non-200 reply leaves the previous list in
 * place and shows the server's message. hideLoading runs when the call ends.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.NearbyCuisineListContract;
import com.mivivex.live.mvp.model.entity.NearStores;
import com.mivivex.live.mvp.ui.adapter.NearbyCuisineListAdapter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class NearbyCuisineListPresenter extends BasePresenter<NearbyCuisineListContract.Model, NearbyCuisineListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Kept for the presenter's lifetime and refilled in place on each successful load, not
     * replaced.
     */
    @Inject
    List<NearStores.DataBean> mList;
    @Inject
    NearbyCuisineListAdapter mAdapter;

    @Inject
    public NearbyCuisineListPresenter(NearbyCuisineListContract.Model model, NearbyCuisineListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * All shops, nearest first, into the list.
     */
    public void nearStores(double latitude, double longitude) {
        mModel.nearStores(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<NearStores>(mErrorHandler) {
                    @Override
                    public void onNext(NearStores nearStores) {
                        if (nearStores.getCode() != 200) {
                            mRootView.showMessage(nearStores.getMessage());
                            return;
                        }
                        // Clearing before addAll stops repeated calls from stacking the same shops
                        // twice.
                        mList.clear();
                        mList.addAll(nearStores.getData());
                        mAdapter.setNewData(mList);
                    }
                });
    }
}
