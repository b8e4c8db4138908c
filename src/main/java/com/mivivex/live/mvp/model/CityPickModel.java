/*
 * Model that fetches the city list for the city picker as an Observable.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.CityPickContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.Cities;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CityPickModel extends BaseModel implements CityPickContract.Model {
    @Inject
    public CityPickModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Cities> cities() {
        // Each call asks the repository manager for the service, and each subscription sends a
        // fresh request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).cities();
    }
}
