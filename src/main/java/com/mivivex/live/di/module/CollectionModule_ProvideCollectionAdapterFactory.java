/*
 * Builds a CollectionAdapter for Dagger by taking a layout resource id and a favorites list from
 * two providers and passing both to CollectionModule.provideCollectionAdapter. The static create
 * and provideCollectionAdapter methods let callers build the factory or the adapter without an
 * existing instance.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.Favorites;
import com.mivivex.live.mvp.ui.adapter.CollectionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CollectionModule_ProvideCollectionAdapterFactory implements Factory<CollectionAdapter> {
  private final Provider<Integer> layoutResIdProvider;

  private final Provider<List<Favorites.DataBean>> listProvider;

  public CollectionModule_ProvideCollectionAdapterFactory(
      Provider<Integer> layoutResIdProvider,
      Provider<List<Favorites.DataBean>> listProvider) {
    this.layoutResIdProvider = layoutResIdProvider;
    this.listProvider = listProvider;
  }

  @Override
  public CollectionAdapter get() {
    // Each get() asks both providers again, so this factory caches no adapter; whether the inputs
    // are shared depends on the providers passed in.
    return provideCollectionAdapter(layoutResIdProvider.get(), listProvider.get());
  }

  public static CollectionModule_ProvideCollectionAdapterFactory create(
      Provider<Integer> layoutResIdProvider,
      Provider<List<Favorites.DataBean>> listProvider) {
    return new CollectionModule_ProvideCollectionAdapterFactory(layoutResIdProvider, listProvider);
  }

  public static CollectionAdapter provideCollectionAdapter(int layoutResId, List<Favorites.DataBean> list) {
    // If the module method returns null, this throws a NullPointerException with this message, so
    // null never reaches the injection target.
    return Preconditions.checkNotNull(
        CollectionModule.provideCollectionAdapter(layoutResId, list), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
