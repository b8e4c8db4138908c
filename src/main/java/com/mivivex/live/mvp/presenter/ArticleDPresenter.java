/*
 * Loads one article's detail, and separately the WeChat app settings, for the article screen. Both
 * calls subscribe on the io scheduler, observe on the main thread and register with addDispose.
 * Both forward only replies whose code is 200 and show the server's message otherwise. The two
 * share no state in this presenter.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.ArticleDContract;
import com.mivivex.live.mvp.model.entity.ArticleD;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ArticleDPresenter extends BasePresenter<ArticleDContract.Model, ArticleDContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ArticleDPresenter(ArticleDContract.Model model, ArticleDContract.View rootView) {
        super(model, rootView);
    }

    public void articleD(String id) {
        // doFinally hides the indicator again whether the stream succeeds, fails or is disposed.
        mRootView.showLoading();
        mModel.articleD(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ArticleD>(mErrorHandler) {
                    @Override
                    public void onNext(ArticleD articleD) {
                        if (articleD.getCode() == 200) {
                            // The whole reply goes to the view, while wechatMobileApp passes only
                            // getData().
                            mRootView.getArticleD(articleD);
                        } else {
                            mRootView.showMessage(articleD.getMessage());
                        }
                    }
                });
    }

    /**
     * The WeChat app config, for sharing.
     */
    public void wechatMobileApp() {
        // There is no showLoading or doFinally here, so this fetch neither shows nor hides the
        // indicator that articleD manages.
        mModel.wechatMobileApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .subscribe(new ErrorHandleSubscriber<WechatMobileApp>(mErrorHandler) {
                    @Override
                    public void onNext(WechatMobileApp app) {
                        if (app.getCode() == 200) {
                            // Only the appid and scope data reach the view, and only on code 200.
                            mRootView.getWeChat(app.getData());
                        } else {
                            mRootView.showMessage(app.getMessage());
                        }
                    }
                });
    }
}
