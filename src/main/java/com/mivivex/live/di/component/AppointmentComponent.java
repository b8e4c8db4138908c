/*
 * Dagger component that injects AppointmentActivity at activity scope, combining AppointmentModule
 * bindings with those that AppComponent exposes.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.AppointmentModule;
import com.mivivex.live.mvp.contract.AppointmentContract;
import com.mivivex.live.mvp.ui.activity.AppointmentActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AppointmentModule.class, dependencies = AppComponent.class)
public interface AppointmentComponent {
    void inject(AppointmentActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given to the builder is bound as AppointmentContract.View for the module to
         * use. build fails if it was not set.
         */
        @BindsInstance
        Builder view(AppointmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        AppointmentComponent build();
    }
}
