/*
 * Fragment-scoped Dagger module for the article list. It supplies an empty list, a layout id and
 * an adapter built from both, and binds ArticleContract.Model to ArticleModel.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.R;
import com.mivivex.live.mvp.contract.ArticleContract;
import com.mivivex.live.mvp.model.ArticleModel;
import com.mivivex.live.mvp.model.entity.Article;
import com.mivivex.live.mvp.ui.adapter.ArticleAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于提供ArticleContract.Model的绑定及文章列表所需的数据实例
 */
@dagger.Module
public abstract class ArticleModule {

    @FragmentScope
    @Provides
    static List<Article.DataBean> provideUserList() {
        return new ArrayList<>();
    }

    /**
     * The list is fragment-scoped, so the adapter receives the same list object that any other
     * consumer in this component injects.
     */
    @FragmentScope
    @Provides
    static ArticleAdapter provideUserAdapter(int layoutId, List<Article.DataBean> list) {
        return new ArticleAdapter(layoutId, list);
    }

    @FragmentScope
    @Provides
    static int provideResId() {
        return R.layout.item_article;
    }

    /**
     * Dagger must be able to construct ArticleModel itself to satisfy this binding.
     */
    @Binds
    abstract ArticleContract.Model bindArticleModel(ArticleModel articleModel);
}
