/*
 * Binds RegisterCodeModel as the implementation injected wherever RegisterCodeContract.Model is
 * requested; nothing else is declared here.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.contract.RegisterCodeContract;
import com.mivivex.live.mvp.model.RegisterCodeModel;

import dagger.Binds;

@dagger.Module
public abstract class RegisterCodeModule {

    @Binds
    abstract RegisterCodeContract.Model bindRegisterCodeModel(RegisterCodeModel model);
}
