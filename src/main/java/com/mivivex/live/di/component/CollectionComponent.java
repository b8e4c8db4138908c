/*
 * Dagger component that injects CollectionFragment at fragment scope, using CollectionModule and
 * AppComponent's exposed bindings.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.di.module.CollectionModule;
import com.mivivex.live.mvp.contract.CollectionContract;
import com.mivivex.live.mvp.ui.fragment.CollectionFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CollectionModule.class, dependencies = AppComponent.class)
public interface CollectionComponent {
    void inject(CollectionFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the fragment as CollectionContract.View. Dagger refuses to build if this or
         * appComponent was left unset.
         */
        @BindsInstance
        Builder view(CollectionContract.View view);

        Builder appComponent(AppComponent appComponent);

        CollectionComponent build();
    }
}
