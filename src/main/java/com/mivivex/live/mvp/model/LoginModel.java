/*
 * Model for the login screen with three separate requests: password login that also carries a
 * WeChat open id, exchanging a WeChat code, and reading WeChat mobile app info.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.LoginContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.TokenPwd;
import com.mivivex.live.mvp.model.entity.WeChatAuth;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TokenPwd> tokenPwd(String username, String password, String weChatOpenId) {
        // weChatOpenId travels with the username and password in the same request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).tokenPwd(username, password, weChatOpenId);
    }

    @Override
    public Observable<WeChatAuth> weChatAuth(String code) {
        // code is passed to the server as received, with no check here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).weChatAuth(code);
    }

    @Override
    public Observable<WechatMobileApp> wechatMobileApp() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).wechatMobileApp();
    }
}
