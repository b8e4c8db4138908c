/*
 * Dagger component for LoginCodeActivity at activity scope, using LoginCodeModule and the bindings
 * AppComponent exposes.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.LoginCodeModule;
import com.mivivex.live.mvp.contract.LoginCodeContract;
import com.mivivex.live.mvp.ui.activity.LoginCodeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginCodeModule.class, dependencies = AppComponent.class)
public interface LoginCodeComponent {
    void inject(LoginCodeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LoginCodeContract.View view);

        /**
         * Provides the app-wide graph. Dagger's build throws if this or the LoginCodeContract.View
         * binding was not given.
         */
        Builder appComponent(AppComponent appComponent);

        LoginCodeComponent build();
    }
}
