/*
 * Model that pages through the signed-in user's own reviews, reading the user's token from shared
 * preferences on every call.
 */
package com.mivivex.live.mvp.model;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.MyEvaluateListContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.EvaluationList;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyEvaluateListModel extends BaseModel implements MyEvaluateListContract.Model {
    @Inject
    public MyEvaluateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<EvaluationList> myEvaluationList(int page) {
        // api_token is read from SPUtils' default preferences each time, so a token saved after
        // login is used from the next page on.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).myEvaluationList(SPUtils.getInstance().getString("api_token"), page);
    }
}
