/*
 * Dagger component that injects ChangePwdActivity at activity scope from ChangePwdModule plus
 * AppComponent's exposed bindings.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.ChangePwdModule;
import com.mivivex.live.mvp.contract.ChangePwdContract;
import com.mivivex.live.mvp.ui.activity.ChangePwdActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangePwdModule.class, dependencies = AppComponent.class)
public interface ChangePwdComponent {
    void inject(ChangePwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The activity passed here becomes the ChangePwdContract.View binding; it and appComponent
         * are both required before build.
         */
        @BindsInstance
        Builder view(ChangePwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChangePwdComponent build();
    }
}
