/*
 * Dagger module for the article detail activity. It maps ArticleDContract.Model to ArticleDModel
 * and provides a LoadingDialog cached per activity component.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.contract.ArticleDContract;
import com.mivivex.live.mvp.model.ArticleDModel;

import dagger.Binds;
import dagger.Provides;

/**
 * 此类用于提供ArticleDContract.Model的绑定及加载对话框实例
 */
@dagger.Module
public abstract class ArticleDModule {

    @Binds
    abstract ArticleDContract.Model bindArticleDModel(ArticleDModel articleModel);

    /**
     * ActivityScope keeps the first result for the whole lifetime of the component.
     */
    @ActivityScope
    @Provides
    static LoadingDialog getLoadingDialog() {
        return LoadingDialog.getInstance();
    }
}
