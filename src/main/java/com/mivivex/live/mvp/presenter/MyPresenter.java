/*
 * Loads the profile for the given token and hands it to the view through loadData on the main
 * thread. A non-200 reply shows the server's message, and transport errors go to RxErrorHandler.
 * No loading indicator is shown or hidden. The subscription is registered with addDispose so it
 * ends with the presenter.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.MyContract;
import com.mivivex.live.mvp.model.entity.UsersMe;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MyPresenter(MyContract.Model model, MyContract.View rootView) {
        super(model, rootView);
    }

    public void getUsers(String token) {
        mModel.getUsers(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .subscribe(new ErrorHandleSubscriber<UsersMe>(mErrorHandler) {
                    @Override
                    public void onNext(UsersMe reply) {
                        if (reply.getCode() == 200) {
                            mRootView.loadData(reply.getData());
                        } else {
                            mRootView.showMessage(reply.getMessage());
                        }
                    }
                });
    }
}
