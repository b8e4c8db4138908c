/*
 * Dagger component for the shop evaluation list activity. The builder receives the contract view
 * and AppComponent, build() links them with ShopEvaluateListModule, and inject() fills the
 * activity's injected fields in one call.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.ShopEvaluateListModule;
import com.mivivex.live.mvp.contract.ShopEvaluateListContract;
import com.mivivex.live.mvp.ui.activity.ShopEvaluateListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 此类用于构建ShopEvaluateListActivity的Component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShopEvaluateListModule.class)
public interface ShopEvaluateListComponent {

    void inject(ShopEvaluateListActivity shopEvaluateListActivity);

    @Component.Builder
    interface Builder {

        /**
         * The view is supplied at build time rather than by a module, so each component holds the
         * view it was built with.
         */
        @BindsInstance
        Builder view(ShopEvaluateListContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShopEvaluateListComponent build();
    }
}
