/*
 * Dagger module for the change-password activity. It maps ChangePwdContract.Model to
 * ChangePwdModel and supplies a LoadingDialog cached per activity component.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.contract.ChangePwdContract;
import com.mivivex.live.mvp.model.ChangePwdModel;

import dagger.Binds;
import dagger.Provides;

/**
 * 此类用于提供ChangePwdContract.Model的绑定及加载对话框实例
 */
@dagger.Module
public abstract class ChangePwdModule {

    @Binds
    abstract ChangePwdContract.Model bindChangePwdModel(ChangePwdModel changePwdModel);

    /**
     * ActivityScope reuses the first result for the component's lifetime.
     */
    @ActivityScope
    @Provides
    static LoadingDialog getLoadingDialog() {
        return LoadingDialog.getInstance();
    }
}
