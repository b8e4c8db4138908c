/*
 * Builds the ShopDetailTagsAdapter for Dagger. get() fetches a list of strings from its provider
 * and passes it to ShopDetailModule.provideShopListAdapter.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.ui.adapter.ShopDetailTagsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShopDetailModule_ProvideShopListAdapterFactory implements Factory<ShopDetailTagsAdapter> {
  private final Provider<List<String>> listProvider;

  public ShopDetailModule_ProvideShopListAdapterFactory(Provider<List<String>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public ShopDetailTagsAdapter get() {
    // The list provider is queried on every call.
    return provideShopListAdapter(listProvider.get());
  }

  public static ShopDetailModule_ProvideShopListAdapterFactory create(
      Provider<List<String>> listProvider) {
    return new ShopDetailModule_ProvideShopListAdapterFactory(listProvider);
  }

  public static ShopDetailTagsAdapter provideShopListAdapter(List<String> list) {
    // Rejects a null adapter from the module method with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(ShopDetailModule.provideShopListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
