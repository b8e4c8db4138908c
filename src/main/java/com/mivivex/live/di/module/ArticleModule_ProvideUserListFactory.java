/*
 * Dagger factory for the article list binding. One stateless INSTANCE answers get() with
 * ArticleModule.provideUserList() after a non-null check.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.Article;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ArticleModule_ProvideUserListFactory implements Factory<List<Article.DataBean>> {
    private static final ArticleModule_ProvideUserListFactory INSTANCE = new ArticleModule_ProvideUserListFactory();

    @Override
    public List<Article.DataBean> get() {
        return provideUserList();
    }

    public static ArticleModule_ProvideUserListFactory create() {
        return INSTANCE;
    }

    /**
     * This method keeps no cache, so every call returns whatever ArticleModule.provideUserList()
     * produces.
     */
    public static List<Article.DataBean> provideUserList() {
        return Preconditions.checkNotNull(ArticleModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
