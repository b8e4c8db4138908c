/*
 * Fills an ArticleFragment's injected fields from Dagger providers: the presenter through the base
 * fragment's injector, then the article adapter directly. injectMembers calls get() on each
 * provider every time it runs. Whether two fragments share an instance therefore depends on how
 * the providers are scoped.
 */
package com.mivivex.live.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.mivivex.live.mvp.presenter.ArticlePresenter;
import com.mivivex.live.mvp.ui.adapter.ArticleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  private final Provider<ArticlePresenter> mPresenterProvider;

  private final Provider<ArticleAdapter> articleAdapterProvider;

  /**
   * The constructor only stores the providers. No value is fetched until injectMembers runs.
   */
  public ArticleFragment_MembersInjector(
      Provider<ArticlePresenter> mPresenterProvider,
      Provider<ArticleAdapter> articleAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.articleAdapterProvider = articleAdapterProvider;
  }

  public static MembersInjector<ArticleFragment> create(
      Provider<ArticlePresenter> mPresenterProvider,
      Provider<ArticleAdapter> articleAdapterProvider) {
    return new ArticleFragment_MembersInjector(mPresenterProvider, articleAdapterProvider);
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectArticleAdapter(instance, articleAdapterProvider.get());
  }

  public static void injectArticleAdapter(
      ArticleFragment instance, ArticleAdapter articleAdapter) {
    // This is a plain field write. It works because articleAdapter is package-visible and this
    // class is in the same package.
    instance.articleAdapter = articleAdapter;
  }
}
