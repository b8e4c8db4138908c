/*
 * Fetches one page of a shop's reviews by forwarding store_id and page unchanged to
 * ApiService.evaluationList through the repository manager's Retrofit proxy. No scheduler is set
 * here, so threading is left to the presenter that subscribes.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.ShopEvaluateListContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.EvaluationList;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ShopEvaluateListModel extends BaseModel implements ShopEvaluateListContract.Model {
    @Inject
    public ShopEvaluateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<EvaluationList> evaluationList(String store_id, int page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).evaluationList(store_id, page);
    }
}
