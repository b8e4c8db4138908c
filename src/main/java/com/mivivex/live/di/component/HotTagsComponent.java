/*
 * Dagger component that injects HotTagsActivity at activity scope, combining HotTagsModule with
 * AppComponent's bindings.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.HotTagsModule;
import com.mivivex.live.mvp.contract.HotTagsContract;
import com.mivivex.live.mvp.ui.activity.HotTagsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HotTagsModule.class, dependencies = AppComponent.class)
public interface HotTagsComponent {
    void inject(HotTagsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view as HotTagsContract.View. It must be set together with appComponent before
         * build is called.
         */
        @BindsInstance
        Builder view(HotTagsContract.View view);

        Builder appComponent(AppComponent appComponent);

        HotTagsComponent build();
    }
}
