/*
 * Model for SystemSetupContract that declares no requests of its own. It only keeps the repository
 * manager from BaseModel so the contract's Model type can be injected.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.SystemSetupContract;

import javax.inject.Inject;

@ActivityScope
public class SystemSetupModel extends BaseModel implements SystemSetupContract.Model {
    @Inject
    public SystemSetupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
