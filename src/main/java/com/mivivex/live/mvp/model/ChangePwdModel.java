/*
 * Model for changing a password by phone verification. The phone number, the new password, its
 * confirmation and the code go to the server in one request.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.ChangePwdContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.ChangePwd;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePwdModel extends BaseModel implements ChangePwdContract.Model {
    @Inject
    public ChangePwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ChangePwd> changePwd(String phone_number, String new_passwd, String confirm_passwd, String code) {
        // new_passwd and confirm_passwd are not compared here; both are sent exactly as given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).changePwd(phone_number, new_passwd, confirm_passwd, code);
    }
}
