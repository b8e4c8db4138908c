/*
 * Model for the phone-code login step. One call asks for a verification code for a phone number.
 * The other submits that phone number and code together with a WeChat open id.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.LoginCodeContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.AuthPhoneCode;
import com.mivivex.live.mvp.model.entity.PhoneCaptcha;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginCodeModel extends BaseModel implements LoginCodeContract.Model {
    @Inject
    public LoginCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AuthPhoneCode> authPhone(String wechatopenid, String phonenumber, String code) {
        // Arguments go in the order open id, phone number, code.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).authPhone(wechatopenid, phonenumber, code);
    }

    @Override
    public Observable<PhoneCaptcha> phoneCaptcha(String phone_number, String isPhone) {
        // isPhone is a string flag passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).phoneCaptcha(phone_number, isPhone);
    }
}
