/*
 * Dagger component that injects MyWebViewActivity at activity scope from MyWebviewModule plus
 * AppComponent's exposed bindings.
 */
package com.mivivex.live.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.di.module.MyWebviewModule;
import com.mivivex.live.mvp.contract.MyWebviewContract;
import com.mivivex.live.mvp.ui.activity.MyWebViewActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyWebviewModule.class, dependencies = AppComponent.class)
public interface MyWebviewComponent {
    void inject(MyWebViewActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here is bound as MyWebviewContract.View. Both it and appComponent must be
         * set before build.
         */
        @BindsInstance
        Builder view(MyWebviewContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyWebviewComponent build();
    }
}
