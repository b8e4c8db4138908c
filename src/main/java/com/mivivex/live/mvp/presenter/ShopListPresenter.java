/*
 * Pages stores for an id and a latitude/longitude pair into the injected ShopListAdapter. The page
 * field holds the last page that loaded, and a refresh requests page 1 while any other call
 * requests page + 1. Paging.fill adds or replaces rows according to the refresh flag. A non-200
 * reply marks the load-more as failed and shows the message, but only a stream error also calls
 * the view's onError.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.app.loadmore.Paging;
import com.mivivex.live.mvp.contract.ShopListContract;
import com.mivivex.live.mvp.model.entity.ShopList;
import com.mivivex.live.mvp.ui.adapter.ShopListAdapter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShopListPresenter extends BasePresenter<ShopListContract.Model, ShopListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ShopListAdapter mAdapter;
    /**
     * Last page that came back with code 200; a failed request leaves it unchanged.
     */
    private int page = 1;

    @Inject
    public ShopListPresenter(ShopListContract.Model model, ShopListContract.View rootView) {
        super(model, rootView);
    }

    public void stores(String id, String latitude, String longitude, boolean refresh) {
        // Example: with page at 3, a load-more asks for page 4 and a refresh asks for page 1.
        int next = refresh ? 1 : page + 1;
        mModel.stores(id, latitude, longitude, next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ShopList>(mErrorHandler) {
                    @Override
                    public void onNext(ShopList shopList) {
                        if (shopList.getCode() != 200) {
                            mRootView.showMessage(shopList.getMessage());
                            // Unlike onError, this path does not call mRootView.onError.
                            mAdapter.loadMoreFail();
                            return;
                        }
                        page = next;
                        Paging.fill(mAdapter, shopList.getData(), refresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The super call lets RxErrorHandler report the error first.
                        mAdapter.loadMoreFail();
                        mRootView.onError();
                    }
                });
    }
}
