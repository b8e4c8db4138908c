/*
 * Dagger component that injects LoginActivity at activity scope from LoginModule plus
 * AppComponent's exposed bindings.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.LoginModule;
import com.mivivex.live.mvp.contract.LoginContract;
import com.mivivex.live.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The activity given here becomes the LoginContract.View binding, which is required, like
         * appComponent, before build.
         */
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
