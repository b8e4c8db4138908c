/*
 * Pairs a two-call model, phoneCaptcha and authPhone, with a view that has callbacks for a code, a
 * login and an unregistered phone.
 */
package com.mivivex.live.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mivivex.live.mvp.model.entity.AuthPhoneCode;
import com.mivivex.live.mvp.model.entity.LoginDataBean;
import com.mivivex.live.mvp.model.entity.PhoneCaptcha;

import io.reactivex.Observable;

public interface LoginCodeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getCode();
        void loginSuccess(LoginDataBean loginDataBean);
        /**
         * Receives the phone number as a plain String rather than a data bean.
         */
        void unRegister(String phone);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<AuthPhoneCode> authPhone(String wechatopenid, String phonenumber, String code);
        /**
         * isPhone is passed as a String, not a boolean.
         */
        Observable<PhoneCaptcha> phoneCaptcha(String phone_number, String isPhone);

    }
}
