/*
 * Dagger module for the login screen: it binds LoginContract.Model to LoginModel and provides the
 * LoadingDialog from LoadingDialog.getInstance(), held once per activity.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.contract.LoginContract;
import com.mivivex.live.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class LoginModule {

    @ActivityScope
    @Provides
    static LoadingDialog getLoadingDialog(){
        return  LoadingDialog.getInstance();
    }

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);

}
