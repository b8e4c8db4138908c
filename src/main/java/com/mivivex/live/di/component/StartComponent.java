/*
 * Activity-scoped Dagger component for the start screen. The builder takes StartContract.View and
 * AppComponent, build() joins them with StartModule, and inject() sets the activity's injected
 * fields.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.StartModule;
import com.mivivex.live.mvp.contract.StartContract;
import com.mivivex.live.mvp.ui.activity.StartActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 此类用于构建StartActivity的Component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = StartModule.class)
public interface StartComponent {

    void inject(StartActivity startActivity);

    @Component.Builder
    interface Builder {

        /**
         * Binds this view instance so anything in the graph needing StartContract.View gets it.
         */
        @BindsInstance
        Builder view(StartContract.View view);

        Builder appComponent(AppComponent appComponent);

        StartComponent build();
    }
}
