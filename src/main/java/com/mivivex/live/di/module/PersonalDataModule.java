/*
 * Supplies the personal data screen with an activity-scoped LoadingDialog taken from
 * LoadingDialog.getInstance(). PersonalDataModel is bound as the implementation of the screen's
 * contract model.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.contract.PersonalDataContract;
import com.mivivex.live.mvp.model.PersonalDataModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class PersonalDataModule {

    @ActivityScope
    @Provides
    static LoadingDialog getLoadingDialog() {
        return LoadingDialog.getInstance();
    }

    @Binds
    abstract PersonalDataContract.Model bindPersonalDataModel(PersonalDataModel model);
}
