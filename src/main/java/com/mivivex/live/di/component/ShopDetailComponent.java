/*
 * Activity-scoped Dagger graph for shop detail. The builder gathers the screen's contract view and
 * AppComponent, build() joins them with ShopDetailModule, and inject() assigns the activity's
 * injected members.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.ShopDetailModule;
import com.mivivex.live.mvp.contract.ShopDetailContract;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 此类用于构建ShopDetailActivity的Component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShopDetailModule.class)
public interface ShopDetailComponent {

    void inject(ShopDetailActivity shopDetailActivity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ShopDetailContract.View view);

        /**
         * This dependency is required; calling build() without it throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        ShopDetailComponent build();
    }
}
