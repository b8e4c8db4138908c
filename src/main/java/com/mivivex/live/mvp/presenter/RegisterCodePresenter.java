/*
 * Sends the registration request for a phone number. On a 200 reply, it logs the user straight in
 * with the returned data. Loading is shown before the request and hidden in doFinally. Any other
 * code shows the server's message, and transport errors go to RxErrorHandler.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.RegisterCodeContract;
import com.mivivex.live.mvp.model.entity.Register;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterCodePresenter extends BasePresenter<RegisterCodeContract.Model, RegisterCodeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public RegisterCodePresenter(RegisterCodeContract.Model model, RegisterCodeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 用验证码登录时发下的一次性凭证注册该号码
     */
    public void register(String token, String phoneNumber) {
        mRootView.showLoading();
        mModel.register(token, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Register>(mErrorHandler) {
                    @Override
                    public void onNext(Register reply) {
                        if (reply.getCode() == 200) {
                            // The reply data goes straight to loginSuccess, so no separate login
                            // request follows registration.
                            mRootView.loginSuccess(reply.getData());
                        } else {
                            mRootView.showMessage(reply.getMessage());
                        }
                    }
                });
    }
}
