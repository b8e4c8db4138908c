/*
 * Pairs a model that registers by WeChat openid and phone number, returning Register, with a view
 * whose callback takes a LoginDataBean instead.
 */
package com.mivivex.live.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mivivex.live.mvp.model.entity.LoginDataBean;
import com.mivivex.live.mvp.model.entity.Register;

import io.reactivex.Observable;

public interface RegisterCodeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loginSuccess(LoginDataBean loginDataBean);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<Register> register(String wechatOpenId,String phoneNumber);
    }
}
