/*
 * Dagger component that injects CityPickActivity at activity scope, combining CityPickModule with
 * what AppComponent exposes.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.CityPickModule;
import com.mivivex.live.mvp.contract.CityPickContract;
import com.mivivex.live.mvp.ui.activity.CityPickActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CityPickModule.class, dependencies = AppComponent.class)
public interface CityPickComponent {
    /**
     * Fills the activity's injectable members from this component's graph, so it runs only after
     * build has succeeded.
     */
    void inject(CityPickActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CityPickContract.View view);

        Builder appComponent(AppComponent appComponent);

        CityPickComponent build();
    }
}
