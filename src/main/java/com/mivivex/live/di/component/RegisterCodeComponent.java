/*
 * Dagger component built per RegisterCodeActivity. The builder takes the contract view and
 * AppComponent, build() combines them with RegisterCodeModule, and inject() writes the resulting
 * objects into the activity.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.RegisterCodeModule;
import com.mivivex.live.mvp.contract.RegisterCodeContract;
import com.mivivex.live.mvp.ui.activity.RegisterCodeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 此类用于构建RegisterCodeActivity的Component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegisterCodeModule.class)
public interface RegisterCodeComponent {

    void inject(RegisterCodeActivity registerCodeActivity);

    @Component.Builder
    interface Builder {

        /**
         * Lets module providers and bound models depend on this exact view object.
         */
        @BindsInstance
        Builder view(RegisterCodeContract.View view);

        Builder appComponent(AppComponent appComponent);

        RegisterCodeComponent build();
    }
}
