/*
 * Dagger component that injects ArticleFragment at fragment scope, using ArticleModule together
 * with AppComponent's exposed bindings.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.di.module.ArticleModule;
import com.mivivex.live.mvp.contract.ArticleContract;
import com.mivivex.live.mvp.ui.fragment.ArticleFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ArticleModule.class, dependencies = AppComponent.class)
public interface ArticleComponent {
    void inject(ArticleFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the fragment as ArticleContract.View. It must be set, along with appComponent,
         * before build.
         */
        @BindsInstance
        Builder view(ArticleContract.View view);

        Builder appComponent(AppComponent appComponent);

        ArticleComponent build();
    }
}
