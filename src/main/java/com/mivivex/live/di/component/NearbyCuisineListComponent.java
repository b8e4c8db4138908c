/*
 * Fragment-scoped Dagger component for the nearby cuisine list. Its builder takes the fragment's
 * contract view and the shared AppComponent, and build() joins them with NearbyCuisineListModule.
 * inject() then fills the fragment's injected fields.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.di.module.NearbyCuisineListModule;
import com.mivivex.live.mvp.contract.NearbyCuisineListContract;
import com.mivivex.live.mvp.ui.fragment.NearbyCuisineListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 此类用于构建NearbyCuisineListFragment的Component
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = NearbyCuisineListModule.class)
public interface NearbyCuisineListComponent {

    void inject(NearbyCuisineListFragment nearbyCuisineListFragment);

    @Component.Builder
    interface Builder {

        /**
         * Puts the caller's own view object into the graph. Both setters must be called before
         * build(), or build() throws IllegalStateException.
         */
        @BindsInstance
        Builder view(NearbyCuisineListContract.View view);

        Builder appComponent(AppComponent appComponent);

        NearbyCuisineListComponent build();
    }
}
