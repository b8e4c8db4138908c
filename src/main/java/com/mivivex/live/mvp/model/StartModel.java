/*
 * Fetches the start-up options from ApiService.options. The request takes no arguments, and the
 * Options reply carries client_salt and the phone country codes.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.StartContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.Options;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StartModel extends BaseModel implements StartContract.Model {
    @Inject
    public StartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Options> options() {
        // Threading is left to the subscriber; this only builds the Observable.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).options();
    }
}
