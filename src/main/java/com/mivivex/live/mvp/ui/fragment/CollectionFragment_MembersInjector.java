/*
 * Fills CollectionFragment's injected fields from Dagger providers. The presenter is set through
 * the base fragment's injector, then the favorites list and the adapter through this class's
 * static methods. Each injectMembers call asks every provider for a fresh get(), so sharing
 * between fragments depends on provider scoping.
 */
package com.mivivex.live.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.mivivex.live.mvp.model.entity.Favorites;
import com.mivivex.live.mvp.presenter.CollectionPresenter;
import com.mivivex.live.mvp.ui.adapter.CollectionAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<CollectionPresenter> mPresenterProvider;

  private final Provider<List<Favorites.DataBean>> dataBeansProvider;

  private final Provider<CollectionAdapter> collectionAdapterProvider;

  /**
   * The constructor only stores the three providers. Nothing is resolved until injectMembers runs.
   */
  public CollectionFragment_MembersInjector(
      Provider<CollectionPresenter> mPresenterProvider,
      Provider<List<Favorites.DataBean>> dataBeansProvider,
      Provider<CollectionAdapter> collectionAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dataBeansProvider = dataBeansProvider;
    this.collectionAdapterProvider = collectionAdapterProvider;
  }

  public static MembersInjector<CollectionFragment> create(
      Provider<CollectionPresenter> mPresenterProvider,
      Provider<List<Favorites.DataBean>> dataBeansProvider,
      Provider<CollectionAdapter> collectionAdapterProvider) {
    return new CollectionFragment_MembersInjector(
        mPresenterProvider, dataBeansProvider, collectionAdapterProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The list and the adapter are taken from separate providers. Clearing the injected list in
    // the fragment therefore affects the adapter's rows only after it is passed in through
    // setNewData.
    injectDataBeans(instance, dataBeansProvider.get());
    injectCollectionAdapter(instance, collectionAdapterProvider.get());
  }

  public static void injectDataBeans(
      CollectionFragment instance, List<Favorites.DataBean> dataBeans) {
    // This is a direct write to a package-visible field, which is possible because this class is
    // in the fragment's package.
    instance.dataBeans = dataBeans;
  }

  public static void injectCollectionAdapter(
      CollectionFragment instance, CollectionAdapter collectionAdapter) {
    instance.collectionAdapter = collectionAdapter;
  }
}
