/*
 * Activity-scoped Dagger component for system setup. The builder collects the contract view and
 * AppComponent, build() links them with SystemSetupModule, and inject() populates the activity's
 * injected members.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.SystemSetupModule;
import com.mivivex.live.mvp.contract.SystemSetupContract;
import com.mivivex.live.mvp.ui.activity.SystemSetupActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 此类用于构建SystemSetupActivity的Component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SystemSetupModule.class)
public interface SystemSetupComponent {

    void inject(SystemSetupActivity systemSetupActivity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SystemSetupContract.View view);

        /**
         * Both this and view() are required; if either is omitted, build() throws
         * IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        SystemSetupComponent build();
    }
}
