/*
 * Runs a shop search by name and page through ApiService.searchStores. It returns the same
 * ShopList type as ShopListModel.stores, so both results share one entity.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.ShopSearchContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.ShopList;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ShopSearchModel extends BaseModel implements ShopSearchContract.Model {
    @Inject
    public ShopSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ShopList> searchStores(String name, int page) {
        // The call is cold: no request is made until the presenter subscribes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchStores(name, page);
    }
}
