/*
 * Dagger component that injects NearbyCuisineActivity at activity scope, combining
 * NearbyCuisineModule with the bindings AppComponent exposes.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.NearbyCuisineModule;
import com.mivivex.live.mvp.contract.NearbyCuisineContract;
import com.mivivex.live.mvp.ui.activity.NearbyCuisineActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NearbyCuisineModule.class, dependencies = AppComponent.class)
public interface NearbyCuisineComponent {
    void inject(NearbyCuisineActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the activity as NearbyCuisineContract.View for the module to use. build throws
         * unless both it and appComponent were supplied.
         */
        @BindsInstance
        Builder view(NearbyCuisineContract.View view);

        Builder appComponent(AppComponent appComponent);

        NearbyCuisineComponent build();
    }
}
