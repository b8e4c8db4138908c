/*
 * Fills a HotTagsActivity's injectable fields from two Dagger providers. The presenter goes
 * through the base activity's injector and the tag list adapter is written directly to the
 * activity. create() and the constructor only store the providers. Each injectMembers call asks
 * both providers for an instance, so whether the activity gets a shared or a fresh object depends
 * on how those providers are scoped.
 */
package com.mivivex.live.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.mivivex.live.mvp.presenter.HotTagsPresenter;
import com.mivivex.live.mvp.ui.adapter.TagListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotTagsActivity_MembersInjector implements MembersInjector<HotTagsActivity> {
  private final Provider<HotTagsPresenter> mPresenterProvider;

  private final Provider<TagListAdapter> tagListAdapterProvider;

  public HotTagsActivity_MembersInjector(Provider<HotTagsPresenter> mPresenterProvider,
      Provider<TagListAdapter> tagListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.tagListAdapterProvider = tagListAdapterProvider;
  }

  public static MembersInjector<HotTagsActivity> create(
      Provider<HotTagsPresenter> mPresenterProvider,
      Provider<TagListAdapter> tagListAdapterProvider) {
    return new HotTagsActivity_MembersInjector(mPresenterProvider, tagListAdapterProvider);
  }

  @Override
  public void injectMembers(HotTagsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTagListAdapter(instance, tagListAdapterProvider.get());
  }

  /**
   * This writes the field directly, so tagListAdapter in HotTagsActivity must stay non-private and
   * visible from this package.
   */
  public static void injectTagListAdapter(HotTagsActivity instance, TagListAdapter tagListAdapter) {
    instance.tagListAdapter = tagListAdapter;
  }
}
