/*
 * Dagger component for ArticleDActivity at activity scope, drawing on ArticleDModule and the
 * bindings AppComponent exposes.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.ArticleDModule;
import com.mivivex.live.mvp.contract.ArticleDContract;
import com.mivivex.live.mvp.ui.activity.ArticleDActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ArticleDModule.class, dependencies = AppComponent.class)
public interface ArticleDComponent {
    void inject(ArticleDActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ArticleDContract.View view);

        /**
         * Supplies the app-wide dependencies. Dagger's build throws if this or the view binding is
         * missing.
         */
        Builder appComponent(AppComponent appComponent);

        ArticleDComponent build();
    }
}
