/*
 * Model for the article detail screen with two independent requests, both through the repository
 * manager's ApiService: one loads the article by id, the other fetches WeChat mobile app info.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.ArticleDContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.ArticleD;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ArticleDModel extends BaseModel implements ArticleDContract.Model {
    @Inject
    public ArticleDModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ArticleD> articleD(String id) {
        // Nothing is sent until the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).articleD(id);
    }

    @Override
    public Observable<WechatMobileApp> wechatMobileApp() {
        // Takes no arguments; LoginModel and ShopDetailModel make the same request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).wechatMobileApp();
    }
}
