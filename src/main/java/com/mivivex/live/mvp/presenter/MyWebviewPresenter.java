/*
 * Only hands the injected model and view to BasePresenter so the web view screen can be built by
 * dependency injection. It defines no requests and holds no state.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.MyWebviewContract;

import javax.inject.Inject;

@ActivityScope
public class MyWebviewPresenter extends BasePresenter<MyWebviewContract.Model, MyWebviewContract.View> {

    @Inject
    public MyWebviewPresenter(MyWebviewContract.Model model, MyWebviewContract.View rootView) {
        super(model, rootView);
    }
}
