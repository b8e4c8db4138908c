/*
 * Binds MyWebviewModel as the implementation injected for MyWebviewContract.Model requests, and
 * declares nothing else.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.contract.MyWebviewContract;
import com.mivivex.live.mvp.model.MyWebviewModel;

import dagger.Binds;

@dagger.Module
public abstract class MyWebviewModule {

    @Binds
    abstract MyWebviewContract.Model bindMyWebviewModel(MyWebviewModel model);
}
