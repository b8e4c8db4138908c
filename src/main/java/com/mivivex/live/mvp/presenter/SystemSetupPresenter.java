/*
 * Wires the SystemSetup model and view into the base presenter and adds no behaviour of its own.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.SystemSetupContract;

import javax.inject.Inject;

/**
 * 契约未声明任何请求
 */
@ActivityScope
public class SystemSetupPresenter extends BasePresenter<SystemSetupContract.Model, SystemSetupContract.View> {

    /**
     * Dagger supplies both arguments.
     */
    @Inject
    public SystemSetupPresenter(SystemSetupContract.Model model, SystemSetupContract.View rootView) {
        super(model, rootView);
    }
}
