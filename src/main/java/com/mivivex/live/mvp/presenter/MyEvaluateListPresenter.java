/*
 * Pages through the user's own reviews into the injected ShopEvaluateListAdapter. Each call either
 * restarts at page 1 or asks for the page after the last successful one. Only a 200 reply moves
 * the stored page forward before Paging.fill merges the rows. Failures show the server's message
 * or go to RxErrorHandler, and they mark load-more as failed only when the call was a load-more.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.app.loadmore.Paging;
import com.mivivex.live.mvp.contract.MyEvaluateListContract;
import com.mivivex.live.mvp.model.entity.EvaluationList;
import com.mivivex.live.mvp.ui.adapter.ShopEvaluateListAdapter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyEvaluateListPresenter extends BasePresenter<MyEvaluateListContract.Model, MyEvaluateListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ShopEvaluateListAdapter mAdapter;

    /**
     * Last page that loaded successfully; it is only updated inside onNext after a 200 reply.
     */
    private int page = 1;

    @Inject
    public MyEvaluateListPresenter(MyEvaluateListContract.Model model, MyEvaluateListContract.View rootView) {
        super(model, rootView);
    }

    public void myEvaluationList(boolean refresh) {
        // Example: page is 2, so a load-more requests page 3. If that request fails, page stays 2
        // and the next load-more asks for 3 again.
        int next = refresh ? 1 : page + 1;
        mModel.myEvaluationList(next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<EvaluationList>(mErrorHandler) {
                    @Override
                    public void onNext(EvaluationList reply) {
                        if (reply.getCode() != 200) {
                            mRootView.showMessage(reply.getMessage());
                            // A failed refresh does not touch the load-more state. Unlike
                            // CollectionPresenter, the view gets no onError call on either failure
                            // path.
                            if (!refresh) mAdapter.loadMoreFail();
                            return;
                        }
                        page = next;
                        Paging.fill(mAdapter, reply.getData(), refresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!refresh) mAdapter.loadMoreFail();
                    }
                });
    }
}
