/*
 * Binds MyModel as the implementation injected wherever MyContract.Model is requested.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.contract.MyContract;
import com.mivivex.live.mvp.model.MyModel;

import dagger.Binds;

@dagger.Module
public abstract class MyModule {

    @Binds
    abstract MyContract.Model bindMyModel(MyModel model);

}
