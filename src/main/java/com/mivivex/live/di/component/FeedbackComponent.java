/*
 * Dagger component that injects FeedbackActivity at activity scope from FeedbackModule and
 * AppComponent's exposed bindings.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.FeedbackModule;
import com.mivivex.live.mvp.contract.FeedbackContract;
import com.mivivex.live.mvp.ui.activity.FeedbackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The activity passed here is bound as FeedbackContract.View. build throws if this or
         * appComponent is missing.
         */
        @BindsInstance
        Builder view(FeedbackContract.View view);

        Builder appComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
