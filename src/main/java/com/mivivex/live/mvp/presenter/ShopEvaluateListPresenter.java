/*
 * Pages a shop's evaluations into the injected adapter. The page field holds the last page that
 * loaded successfully. A refresh requests page 1, and any other call requests page + 1.
 * Paging.fill receives the new rows together with the refresh flag. A non-200 reply and a stream
 * error both end in fail().
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.app.loadmore.Paging;
import com.mivivex.live.mvp.contract.ShopEvaluateListContract;
import com.mivivex.live.mvp.model.entity.EvaluationList;
import com.mivivex.live.mvp.ui.adapter.ShopEvaluateListAdapter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShopEvaluateListPresenter extends BasePresenter<ShopEvaluateListContract.Model, ShopEvaluateListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ShopEvaluateListAdapter adapter;
    /**
     * Advances only after a 200 reply, so a failed load-more retries the same page number next
     * time.
     */
    private int page = 1;

    @Inject
    public ShopEvaluateListPresenter(ShopEvaluateListContract.Model model, ShopEvaluateListContract.View rootView) {
        super(model, rootView);
    }

    public void evaluationList(String storeId, boolean refresh) {
        // Example: after pages 1 and 2 have loaded, page is 2 and a load-more asks for 3; a
        // refresh asks for 1 whatever page holds.
        int next = refresh ? 1 : page + 1;
        mModel.evaluationList(storeId, next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<EvaluationList>(mErrorHandler) {
                    @Override
                    public void onNext(EvaluationList reply) {
                        if (reply.getCode() != 200) {
                            mRootView.showMessage(reply.getMessage());
                            fail();
                            return;
                        }
                        page = next;
                        Paging.fill(adapter, reply.getData(), refresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The super call lets RxErrorHandler report the error first; the adapter
                        // and view are then told the load failed.
                        super.onError(t);
                        fail();
                    }
                });
    }

    /**
     * Shared by both failure paths: it marks the adapter's load-more as failed and calls the
     * view's onError.
     */
    private void fail() {
        adapter.loadMoreFail();
        mRootView.onError();
    }
}
