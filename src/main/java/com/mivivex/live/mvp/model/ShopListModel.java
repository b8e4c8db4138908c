/*
 * Loads one page of shops by passing id, latitude, longitude and page straight to
 * ApiService.stores; the coordinates stay Strings here, unlike nearStores, which takes doubles.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.ShopListContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.ShopList;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ShopListModel extends BaseModel implements ShopListContract.Model {
    @Inject
    public ShopListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ShopList> stores(String id, String latitude, String longitude, int page) {
        // Retrofit's Observable starts the request only when subscribed, and nothing here picks a
        // scheduler.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).stores(id, latitude, longitude, page);
    }
}
