/*
 * Handles password login and WeChat login through one private login pipeline, so success and
 * failure reach the view the same way. tokenPwd and weChatAuth each build the model's request and
 * pass it to login. login shows loading, runs the call on an IO thread, and reports 200 replies
 * through loginSuccess and all other replies through loginFail. getWeChat separately fetches
 * WeChat app details for the view and reports its failures through the same loginFail.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.LoginContract;
import com.mivivex.live.mvp.model.entity.TokenPwd;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 账号密码登录，用户名为国家码+手机号
     */
    public void tokenPwd(String countryCode, String phone, String pwd) {
        login(mModel.tokenPwd(countryCode + phone, pwd, ""));
    }

    /**
     * 微信授权码换取登录（服务端按 openid 登录，新用户自动创建）
     */
    public void weChatAuth(String code) {
        login(mModel.weChatAuth(code));
    }

    /**
     * No loading indicator is shown or hidden here, unlike login, so the screen does not change
     * while the reply is pending.
     */
    public void getWeChat() {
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
                            mRootView.loginFail(reply.getMessage());
                        }
                    }
                });
    }

    /**
     * Accepts an Observable of any TokenPwd subtype, which is how the WeChat request shares this
     * subscriber with the password request. This method subscribes itself and registers the
     * subscription with addDispose, so callers only build the observable.
     */
    private void login(Observable<? extends TokenPwd> observable) {
        mRootView.showLoading();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<TokenPwd>(mErrorHandler) {
                    @Override
                    public void onNext(TokenPwd reply) {
                        if (reply.getCode() == 200) {
                            mRootView.loginSuccess(reply.getData());
                        } else {
                            mRootView.loginFail(reply.getMessage());
                        }
                    }
                });
    }
}
