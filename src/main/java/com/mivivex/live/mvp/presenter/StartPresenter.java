/*
 * Fetches the options once, running the request on the io scheduler and delivering the reply on
 * the main thread. A 200 reply passes its data to the view's success; any other code passes the
 * server message to fail. No loading indicator is shown. A stream error goes only to
 * RxErrorHandler, so neither success nor fail is called in that case.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.StartContract;
import com.mivivex.live.mvp.model.entity.Options;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class StartPresenter extends BasePresenter<StartContract.Model, StartContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public StartPresenter(StartContract.Model model, StartContract.View rootView) {
        super(model, rootView);
    }

    public void getOptions() {
        mModel.options()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .subscribe(new ErrorHandleSubscriber<Options>(mErrorHandler) {
                    @Override
                    public void onNext(Options options) {
                        // Only code 200 counts as success; every other code goes to fail with the
                        // server's message.
                        if (options.getCode() == 200) {
                            mRootView.success(options.getData());
                        } else {
                            mRootView.fail(options.getMessage());
                        }
                    }
                });
    }
}
