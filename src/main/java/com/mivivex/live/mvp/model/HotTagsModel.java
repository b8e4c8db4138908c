/*
 * Activity-scoped model that fetches the list of hot tags as an Observable.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.HotTagsContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.HotTags;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HotTagsModel extends BaseModel implements HotTagsContract.Model {
    @Inject
    public HotTagsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HotTags> hotTags() {
        // MainNewModel makes the same request. No result is kept here, so each subscription asks
        // the server again.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotTags();
    }
}
