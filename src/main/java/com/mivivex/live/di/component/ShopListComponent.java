/*
 * Activity-scoped Dagger component for the shop list. The builder takes the activity's contract
 * view and AppComponent, build() merges them with ShopListModule, and inject() hands the built
 * objects to the activity.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.ShopListModule;
import com.mivivex.live.mvp.contract.ShopListContract;
import com.mivivex.live.mvp.ui.activity.ShopListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 此类用于构建ShopListActivity的Component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShopListModule.class)
public interface ShopListComponent {

    /**
     * Injects members of the given instance, including injectable members inherited from its
     * superclasses.
     */
    void inject(ShopListActivity shopListActivity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ShopListContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShopListComponent build();
    }
}
