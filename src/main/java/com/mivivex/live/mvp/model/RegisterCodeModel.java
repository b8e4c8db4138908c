/*
 * Model that registers a new account from a WeChat open id and a phone number in one request.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.RegisterCodeContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.Register;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterCodeModel extends BaseModel implements RegisterCodeContract.Model {
    @Inject
    public RegisterCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Register> register(String wechatOpenId, String phoneNumber) {
        // Arguments go in the order open id, phone number, unchanged and unchecked.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).register(wechatOpenId, phoneNumber);
    }
}
