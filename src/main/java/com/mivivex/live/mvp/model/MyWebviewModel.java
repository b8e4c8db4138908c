/*
 * Activity-scoped model that declares no requests and only hands the repository manager to
 * BaseModel.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.MyWebviewContract;

import javax.inject.Inject;

@ActivityScope
public class MyWebviewModel extends BaseModel implements MyWebviewContract.Model {
    @Inject
    public MyWebviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
