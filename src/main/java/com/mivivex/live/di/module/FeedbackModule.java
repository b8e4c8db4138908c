/*
 * Dagger module for the feedback screen that only binds FeedbackContract.Model to FeedbackModel.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.contract.FeedbackContract;
import com.mivivex.live.mvp.model.FeedbackModel;

import dagger.Binds;

@dagger.Module
public abstract class FeedbackModule {

    @Binds
    abstract FeedbackContract.Model bindFeedbackModel(FeedbackModel model);
}
