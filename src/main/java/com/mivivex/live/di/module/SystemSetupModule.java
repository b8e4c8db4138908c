/*
 * Dagger module whose only binding makes SystemSetupModel the implementation supplied when
 * SystemSetupContract.Model is requested.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.contract.SystemSetupContract;
import com.mivivex.live.mvp.model.SystemSetupModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SystemSetupModule {

    @Binds
    abstract SystemSetupContract.Model bindSystemSetupModel(SystemSetupModel systemSetupModel);
}
