/*
 * Dagger component for CommentActivity at activity scope, built from CommentModule plus the
 * bindings AppComponent exposes.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.CommentModule;
import com.mivivex.live.mvp.contract.CommentContract;
import com.mivivex.live.mvp.ui.activity.CommentActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommentModule.class, dependencies = AppComponent.class)
public interface CommentComponent {
    void inject(CommentActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given view is bound as CommentContract.View. Both it and appComponent must be set
         * before build.
         */
        @BindsInstance
        Builder view(CommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommentComponent build();
    }
}
