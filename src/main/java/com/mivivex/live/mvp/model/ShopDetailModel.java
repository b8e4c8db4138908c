/*
 * Model for a shop's detail page. It loads the shop for a user, adds the shop to or removes it
 * from that user's favorites, and fetches WeChat mobile app info, each as its own request through
 * the ApiService.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.ShopDetailContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.CurJson;
import com.mivivex.live.mvp.model.entity.ShopDetial;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ShopDetailModel extends BaseModel implements ShopDetailContract.Model {
    @Inject
    public ShopDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ShopDetial> storeDetail(String id, String userId) {
        // The user id is sent along with the shop id.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).storeDetail(id, userId);
    }

    @Override
    public Observable<CurJson> setFavorites(String userId, String shop) {
        // The user id comes before the shop; unFavorites takes the same pair.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).setFavorites(userId, shop);
    }

    @Override
    public Observable<CurJson> unFavorites(String userId, String shop) {
        // Same arguments as setFavorites. Only the endpoint differs, so the caller picks which of
        // the two to send.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).unFavorites(userId, shop);
    }

    @Override
    public Observable<WechatMobileApp> wechatMobileApp() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).wechatMobileApp();
    }
}
