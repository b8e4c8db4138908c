/*
 * Creates the nearby store adapter on each get() by reading the layout id and the store list from
 * their providers and passing both to NearbyCuisineListModule's provider method. A null adapter
 * from that method ends in a NullPointerException. Only the two providers are held, and nothing is
 * cached here.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.NearStores;
import com.mivivex.live.mvp.ui.adapter.NearbyCuisineListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class NearbyCuisineListModule_ProvideCollectionAdapterFactory implements Factory<NearbyCuisineListAdapter> {
  private final Provider<Integer> layoutResIdProvider;

  private final Provider<List<NearStores.DataBean>> listProvider;

  public NearbyCuisineListModule_ProvideCollectionAdapterFactory(
      Provider<Integer> layoutResIdProvider, Provider<List<NearStores.DataBean>> listProvider) {
    this.layoutResIdProvider = layoutResIdProvider;
    this.listProvider = listProvider;
  }

  @Override
  public NearbyCuisineListAdapter get() {
    // The Integer layout id is unboxed to int for this call, so a null from its provider throws
    // before the adapter is built.
    return provideCollectionAdapter(layoutResIdProvider.get(), listProvider.get());
  }

  public static NearbyCuisineListModule_ProvideCollectionAdapterFactory create(
      Provider<Integer> layoutResIdProvider, Provider<List<NearStores.DataBean>> listProvider) {
    return new NearbyCuisineListModule_ProvideCollectionAdapterFactory(layoutResIdProvider, listProvider);
  }

  public static NearbyCuisineListAdapter provideCollectionAdapter(int layId, List<NearStores.DataBean> list) {
    return Preconditions.checkNotNull(NearbyCuisineListModule.provideCollectionAdapter(layId, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
