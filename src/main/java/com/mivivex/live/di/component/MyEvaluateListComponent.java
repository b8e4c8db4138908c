/*
 * Dagger component that injects MyEvaluateListActivity at activity scope, using
 * MyEvaluateListModule and AppComponent's exposed bindings.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.MyEvaluateListModule;
import com.mivivex.live.mvp.contract.MyEvaluateListContract;
import com.mivivex.live.mvp.ui.activity.MyEvaluateListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyEvaluateListModule.class, dependencies = AppComponent.class)
public interface MyEvaluateListComponent {
    void inject(MyEvaluateListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the activity as MyEvaluateListContract.View for the module's providers. Dagger's
         * build throws if this or appComponent is missing.
         */
        @BindsInstance
        Builder view(MyEvaluateListContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyEvaluateListComponent build();
    }
}
