/*
 * Fragment-scoped model that loads a user's profile by user id.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.MyContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.UsersMe;
import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MyModel extends BaseModel implements MyContract.Model {
    @Inject
    public MyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UsersMe> getUsers(String user_id) {
        // PersonalDataModel makes the same getUsers request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUsers(user_id);
    }
}
