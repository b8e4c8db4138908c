/*
 * Fragment-scoped Dagger component for the nearby cuisine map. Its builder takes the map
 * fragment's contract view and the shared AppComponent, and build() combines them with
 * NearbyCuisineMapModule. inject() must run before the fragment uses its injected fields.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.di.module.NearbyCuisineMapModule;
import com.mivivex.live.mvp.contract.NearbyCuisineMapContract;
import com.mivivex.live.mvp.ui.fragment.NearbyCuisineMapFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 此类用于构建NearbyCuisineMapFragment的Component
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = NearbyCuisineMapModule.class)
public interface NearbyCuisineMapComponent {

    void inject(NearbyCuisineMapFragment nearbyCuisineMapFragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(NearbyCuisineMapContract.View view);

        /**
         * Through this dependency, this graph can use the bindings that AppComponent exposes.
         */
        Builder appComponent(AppComponent appComponent);

        NearbyCuisineMapComponent build();
    }
}
