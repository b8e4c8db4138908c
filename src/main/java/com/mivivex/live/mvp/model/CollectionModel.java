/*
 * Fragment-scoped model that loads one page of a user's favorites at a time.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.CollectionContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.Favorites;
import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CollectionModel extends BaseModel implements CollectionContract.Model {
    @Inject
    public CollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Favorites> favorites(String user_id, int page) {
        // page is passed straight through, so the caller has to track which page comes next.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).favorites(user_id, page);
    }
}
