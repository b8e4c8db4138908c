/*
 * Pages through the article list for a fragment and feeds each page into the injected
 * ArticleAdapter. article(refresh) picks the page number, fetches that page on the io scheduler
 * and handles the reply on the main thread. page moves only after a successful reply, and both
 * failure paths, a non-200 code and onError, go through fail().
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.app.loadmore.Paging;
import com.mivivex.live.mvp.contract.ArticleContract;
import com.mivivex.live.mvp.model.entity.Article;
import com.mivivex.live.mvp.ui.adapter.ArticleAdapter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ArticlePresenter extends BasePresenter<ArticleContract.Model, ArticleContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ArticleAdapter mAdapter;

    /**
     * The last page loaded successfully. It starts at 1, so a first load-more without a refresh
     * asks for page 2.
     */
    private int page = 1;

    @Inject
    public ArticlePresenter(ArticleContract.Model model, ArticleContract.View rootView) {
        super(model, rootView);
    }

    public void article(boolean refresh) {
        // Example: with page at 3, load-more asks for 4 and refresh asks for 1. p is captured so
        // the reply handler commits the page it actually asked for.
        int p = refresh ? 1 : page + 1;
        mModel.article(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Article>(mErrorHandler) {
                    @Override
                    public void onNext(Article article) {
                        if (article.getCode() != 200) {
                            mRootView.showMessage(article.getMessage());
                            fail();
                            return;
                        }
                        // page is set only here, so a failed load-more leaves it unchanged and the
                        // next try asks for the same page again.
                        page = p;
                        Paging.fill(mAdapter, article.getData(), refresh);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After RxErrorHandler has handled the error, the adapter and the view get
                        // the same failure handling as a non-200 reply.
                        fail();
                    }
                });
    }

    /**
     * Shared by both failure paths. It marks the adapter's load-more as failed and tells the view,
     * and it never changes page.
     */
    private void fail() {
        mAdapter.loadMoreFail();
        mRootView.onError();
    }
}
