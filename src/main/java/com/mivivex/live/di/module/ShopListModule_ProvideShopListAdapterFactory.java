/*
 * Builds the ShopListAdapter for Dagger. get() reads the layout id and the shop entry list from
 * two providers and forwards them to ShopListModule.provideShopListAdapter, which constructs the
 * adapter.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.ShopList.DataBean;
import com.mivivex.live.mvp.ui.adapter.ShopListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShopListModule_ProvideShopListAdapterFactory implements Factory<ShopListAdapter> {
  /**
   * Yields a boxed Integer that is unboxed into the int parameter, so a null value here would
   * throw a NullPointerException.
   */
  private final Provider<Integer> layoutResIdProvider;

  private final Provider<List<DataBean>> listProvider;

  public ShopListModule_ProvideShopListAdapterFactory(Provider<Integer> layoutResIdProvider,
      Provider<List<DataBean>> listProvider) {
    this.layoutResIdProvider = layoutResIdProvider;
    this.listProvider = listProvider;
  }

  @Override
  public ShopListAdapter get() {
    // Both providers are asked on every call, layout id first; sharing one list depends on how the
    // list provider is scoped.
    return provideShopListAdapter(layoutResIdProvider.get(), listProvider.get());
  }

  public static ShopListModule_ProvideShopListAdapterFactory create(
      Provider<Integer> layoutResIdProvider, Provider<List<DataBean>> listProvider) {
    return new ShopListModule_ProvideShopListAdapterFactory(layoutResIdProvider, listProvider);
  }

  public static ShopListAdapter provideShopListAdapter(int layoutResId, List<DataBean> list) {
    // A null adapter from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(ShopListModule.provideShopListAdapter(layoutResId, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
