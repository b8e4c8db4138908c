/*
 * Dagger module that binds StartModel as the implementation injected wherever StartContract.Model
 * is requested, and nothing else.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.contract.StartContract;
import com.mivivex.live.mvp.model.StartModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StartModule {

    @Binds
    abstract StartContract.Model bindStartModel(StartModel startModel);
}
