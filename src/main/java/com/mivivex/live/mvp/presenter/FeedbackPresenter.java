/*
 * Only passes the injected model and view to BasePresenter so the feedback screen can be wired by
 * dependency injection. It adds no fields or methods.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.FeedbackContract;

import javax.inject.Inject;

/**
 * 契约未声明任何请求
 */
@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {

    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }
}
