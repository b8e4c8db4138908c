/*
 * Fragment-scoped model that fetches the stores near a given position for the list view.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.NearbyCuisineListContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.NearStores;
import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class NearbyCuisineListModel extends BaseModel implements NearbyCuisineListContract.Model {
    @Inject
    public NearbyCuisineListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NearStores> nearStores(double latitude, double longitude) {
        // Passes latitude, then longitude, as doubles. NearbyCuisineMapModel makes the same
        // request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).nearStores(latitude, longitude);
    }
}
