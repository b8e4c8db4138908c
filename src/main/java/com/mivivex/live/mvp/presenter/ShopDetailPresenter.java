/*
 * Loads one shop's detail, switches its favourite state on or off, and fetches the WeChat app
 * settings the view needs for sharing. Each call is an Rx request that runs on the io scheduler
 * and delivers its reply on the main thread. Each subscription is handed to addDispose so the base
 * presenter can dispose it, and stream errors go to the injected RxErrorHandler. The stored
 * "api_token" is sent with the detail and favourite calls, but not with the WeChat call. A reply
 * code of 200 counts as success; any other code surfaces the server's message instead.
 */
package com.mivivex.live.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.ShopDetailContract;
import com.mivivex.live.mvp.model.entity.CurJson;
import com.mivivex.live.mvp.model.entity.ShopDetial;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShopDetailPresenter extends BasePresenter<ShopDetailContract.Model, ShopDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ShopDetailPresenter(ShopDetailContract.Model model, ShopDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The loading dialog opens before the request starts, and doFinally closes it after
     * completion, error or disposal.
     */
    public void storeDetail(String id) {
        mRootView.showLoading();
        mModel.storeDetail(id, SPUtils.getInstance().getString("api_token"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ShopDetial>(mErrorHandler) {
                    @Override
                    public void onNext(ShopDetial reply) {
                        // Only code 200 hands the data to getSuccess; any other code shows the
                        // server message, and the view gets no data.
                        if (reply.getCode() == 200) {
                            mRootView.getSuccess(reply.getData());
                        } else {
                            mRootView.showMessage(reply.getMessage());
                        }
                    }
                });
    }

    /**
     * collect true: add the shop to the favourites, false: take it out. The view gets "1" or "0".
     */
    public void collect(String id, boolean collect) {
        // The token is read once and goes first in both favourite calls, while storeDetail takes
        // the id first and the token second.
        String token = SPUtils.getInstance().getString("api_token");
        mRootView.showLoading();
        (collect ? mModel.setFavorites(token, id) : mModel.unFavorites(token, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CurJson>(mErrorHandler) {
                    @Override
                    public void onNext(CurJson reply) {
                        // The message is shown for every reply, but the view's state changes only
                        // on 200, so a failed toggle leaves it as it was. Example: collect=true
                        // with code 200 gives setCollect("1").
                        mRootView.showMessage(reply.getMessage());
                        if (reply.getCode() == 200) {
                            mRootView.setCollect(collect ? "1" : "0");
                        }
                    }
                });
    }

    /**
     * There is no showLoading or doFinally here, so the view's loading state is left alone while
     * the settings load.
     */
    public void wechatMobileApp() {
        mModel.wechatMobileApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .subscribe(new ErrorHandleSubscriber<WechatMobileApp>(mErrorHandler) {
                    @Override
                    public void onNext(WechatMobileApp reply) {
                        if (reply.getCode() == 200) {
                            mRootView.getWeChat(reply.getData());
                        } else {
                            mRootView.showMessage(reply.getMessage());
                        }
                    }
                });
    }
}
