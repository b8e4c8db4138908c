/*
 * Loads the user's favourites page by page into the injected CollectionAdapter. article either
 * restarts at page 1 or asks for the page after the last one that loaded. Only a 200 reply
 * advances the stored page number before Paging.fill merges the data. A non-200 reply and a
 * transport error both run fail, which marks load-more as failed and tells the view.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.app.loadmore.Paging;
import com.mivivex.live.mvp.contract.CollectionContract;
import com.mivivex.live.mvp.model.entity.Favorites;
import com.mivivex.live.mvp.ui.adapter.CollectionAdapter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class CollectionPresenter extends BasePresenter<CollectionContract.Model, CollectionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    CollectionAdapter mAdapter;

    /**
     * Last page that loaded successfully. It starts at 1, so the first non-refresh call asks for
     * page 2.
     */
    private int page = 1;

    @Inject
    public CollectionPresenter(CollectionContract.Model model, CollectionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The user's favourites: refresh loads page 1, otherwise the next page.
     */
    public void article(String token, boolean refresh) {
        // Example: after pages 1 to 3 have loaded, page is 3, so a load-more asks for 4 and a
        // refresh asks for 1. page changes only on success, so a failed page 4 is requested again
        // on the next load-more.
        int p = refresh ? 1 : page + 1;
        mModel.favorites(token, p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Favorites>(mErrorHandler) {
                    @Override
                    public void onNext(Favorites favorites) {
                        if (favorites.getCode() != 200) {
                            mRootView.showMessage(favorites.getMessage());
                            fail();
                            return;
                        }
                        page = p;
                        Paging.fill(mAdapter, favorites.getData(), refresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to RxErrorHandler before the adapter
                        // and the view are reset.
                        super.onError(t);
                        fail();
                    }
                });
    }

    /**
     * Shared by the non-200 branch and onError, so both failure paths leave the adapter and the
     * view in the same state.
     */
    private void fail() {
        mAdapter.loadMoreFail();
        mRootView.onError();
    }
}
