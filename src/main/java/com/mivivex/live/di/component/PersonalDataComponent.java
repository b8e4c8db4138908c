/*
 * Activity-scoped Dagger component for personal data. Its builder collects the activity's contract
 * view and AppComponent, build() wires them with PersonalDataModule, and inject() fills the
 * activity's injected fields.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.PersonalDataModule;
import com.mivivex.live.mvp.contract.PersonalDataContract;
import com.mivivex.live.mvp.ui.activity.PersonalDataActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 此类用于构建PersonalDataActivity的Component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonalDataModule.class)
public interface PersonalDataComponent {

    void inject(PersonalDataActivity personalDataActivity);

    @Component.Builder
    interface Builder {

        /**
         * ActivityScope bindings are cached once per built component, so a new component gives a
         * fresh set of scoped objects.
         */
        @BindsInstance
        Builder view(PersonalDataContract.View view);

        Builder appComponent(AppComponent appComponent);

        PersonalDataComponent build();
    }
}
