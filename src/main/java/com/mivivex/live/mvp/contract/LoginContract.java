/*
 * Pairs a model with three calls, password login, WeChat code auth and WechatMobileApp data, with
 * a view told of WeChat data, login success and login failure.
 */
package com.mivivex.live.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mivivex.live.mvp.model.entity.LoginDataBean;
import com.mivivex.live.mvp.model.entity.TokenPwd;
import com.mivivex.live.mvp.model.entity.WeChatAuth;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;

import io.reactivex.Observable;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getWeChat(WechatMobileApp.DataBean dataBean);
        void loginSuccess(LoginDataBean loginDataBean);
        /**
         * Failure arrives only as a message string.
         */
        void loginFail(String message);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Password login also carries a WeChat openid alongside the username and password.
         */
        Observable<TokenPwd> tokenPwd(String username,String password,String weChatOpenId);
        Observable<WeChatAuth> weChatAuth(String code);
        Observable<WechatMobileApp> wechatMobileApp();

    }
}
