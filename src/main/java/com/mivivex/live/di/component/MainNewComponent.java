/*
 * Dagger component that injects MainNewFragment at fragment scope, combining MainNewModule with
 * AppComponent's bindings.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.di.module.MainNewModule;
import com.mivivex.live.mvp.contract.MainNewContract;
import com.mivivex.live.mvp.ui.fragment.MainNewFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MainNewModule.class, dependencies = AppComponent.class)
public interface MainNewComponent {
    void inject(MainNewFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the fragment as MainNewContract.View. build fails unless both it and appComponent
         * were set.
         */
        @BindsInstance
        Builder view(MainNewContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainNewComponent build();
    }
}
