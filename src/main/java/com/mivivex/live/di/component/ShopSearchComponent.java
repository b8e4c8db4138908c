/*
 * Activity-scoped Dagger component for shop search. The builder receives the search activity's
 * contract view and AppComponent, build() pairs them with ShopSearchModule, and inject() fills the
 * activity's injected fields.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.ShopSearchModule;
import com.mivivex.live.mvp.contract.ShopSearchContract;
import com.mivivex.live.mvp.ui.activity.ShopSearchActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 此类用于构建ShopSearchActivity的Component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShopSearchModule.class)
public interface ShopSearchComponent {

    void inject(ShopSearchActivity shopSearchActivity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ShopSearchContract.View view);

        /**
         * Supplies the app-level bindings this graph reads, and must be set before build().
         */
        Builder appComponent(AppComponent appComponent);

        ShopSearchComponent build();
    }
}
