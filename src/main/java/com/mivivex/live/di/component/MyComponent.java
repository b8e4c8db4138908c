/*
 * Dagger component for MyFragment at fragment scope, built from MyModule plus the bindings
 * AppComponent exposes.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.di.module.MyModule;
import com.mivivex.live.mvp.contract.MyContract;
import com.mivivex.live.mvp.ui.fragment.MyFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyModule.class, dependencies = AppComponent.class)
public interface MyComponent {
    void inject(MyFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The fragment passed here is bound as MyContract.View. It and appComponent are both
         * needed before build.
         */
        @BindsInstance
        Builder view(MyContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyComponent build();
    }
}
