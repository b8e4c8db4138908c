/*
 * Dagger factory for ArticleAdapter. It keeps providers for the layout id and the article list. On
 * each get(), it pulls one value from each and passes both to ArticleModule.provideUserAdapter.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.Article;
import com.mivivex.live.mvp.ui.adapter.ArticleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ArticleModule_ProvideUserAdapterFactory implements Factory<ArticleAdapter> {
    private final Provider<Integer> layoutIdProvider;

    private final Provider<List<Article.DataBean>> listProvider;

    public ArticleModule_ProvideUserAdapterFactory(
            Provider<Integer> layoutIdProvider,
            Provider<List<Article.DataBean>> listProvider) {
          this.layoutIdProvider = layoutIdProvider;
          this.listProvider = listProvider;
        }

    @Override
    public ArticleAdapter get() {
    // The Integer from layoutIdProvider is unboxed to int here, so a null value would throw
    // NullPointerException.
    return provideUserAdapter(layoutIdProvider.get(), listProvider.get());
  }

  /**
   * Each call makes a new factory because it holds providers specific to one graph, unlike the
   * dependency-free factories that share a static instance.
   */
  public static ArticleModule_ProvideUserAdapterFactory create(
      Provider<Integer> layoutIdProvider,
      Provider<List<Article.DataBean>> listProvider) {
    return new ArticleModule_ProvideUserAdapterFactory(layoutIdProvider, listProvider);
  }

  public static ArticleAdapter provideUserAdapter(int layoutId, List<Article.DataBean> list) {
    // A null adapter from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        ArticleModule.provideUserAdapter(layoutId, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
