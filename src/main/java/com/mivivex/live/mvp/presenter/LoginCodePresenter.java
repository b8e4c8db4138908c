/*
 * Drives the phone-code login. phoneCaptcha asks the server to send a code, and authPhone checks
 * that code. Both address the phone as the country code joined directly to the number. Each
 * request runs on an IO thread, is registered with addDispose and hides loading when it ends, and
 * a non-200 reply only shows the server's message. A successful check either logs in a registered
 * number or passes the returned token on for registration.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.LoginCodeContract;
import com.mivivex.live.mvp.model.entity.AuthPhoneCode;
import com.mivivex.live.mvp.model.entity.PhoneCaptcha;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginCodePresenter extends BasePresenter<LoginCodeContract.Model, LoginCodeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LoginCodePresenter(LoginCodeContract.Model model, LoginCodeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 发送验证码到国家码+手机号
     */
    public void phoneCaptcha(String countryCode, String phone) {
        // Plain concatenation with no separator: countryCode "86" and phone "123" become "86123",
        // so neither part should contain spaces.
        mModel.phoneCaptcha(countryCode + phone, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<PhoneCaptcha>(mErrorHandler) {
                    @Override
                    public void onNext(PhoneCaptcha reply) {
                        if (reply.getCode() == 200) {
                            // The view is only notified that the code was sent; nothing from the
                            // reply body is passed on.
                            mRootView.getCode();
                        } else {
                            mRootView.showMessage(reply.getMessage());
                        }
                    }
                });
    }

    /**
     * 验证码登录：已注册的号码直接登录，未注册的带着一次性凭证去注册
     */
    public void authPhone(String countryCode, String phone, String code) {
        // The number is built the same way as in phoneCaptcha, so the code is checked against the
        // same string it was sent to.
        mModel.authPhone("", countryCode + phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<AuthPhoneCode>(mErrorHandler) {
                    @Override
                    public void onNext(AuthPhoneCode reply) {
                        if (reply.getCode() != 200) {
                            mRootView.showMessage(reply.getMessage());
                        } else if (reply.getData().getRegistered() == 1) {
                            mRootView.loginSuccess(reply.getData());
                        } else {
                            mRootView.unRegister(reply.getData().getToken());
                        }
                    }
                });
    }
}
