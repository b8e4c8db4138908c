/*
 * Fragment-scoped model that loads an article list of one type from the server as an Observable.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.ArticleContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.Article;
import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ArticleModel extends BaseModel implements ArticleContract.Model {
    @Inject
    public ArticleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Article> article(int type) {
        // The int type is passed through unchanged, with no range check here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).article(type);
    }
}
