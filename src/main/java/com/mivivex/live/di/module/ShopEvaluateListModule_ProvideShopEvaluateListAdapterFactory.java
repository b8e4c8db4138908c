/*
 * Creates the ShopEvaluateListAdapter for Dagger. get() reads the layout id and then the
 * evaluation list from their two providers and passes both to
 * ShopEvaluateListModule.provideShopEvaluateListAdapter, which constructs the adapter.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.EvaluationList;
import com.mivivex.live.mvp.ui.adapter.ShopEvaluateListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShopEvaluateListModule_ProvideShopEvaluateListAdapterFactory implements Factory<ShopEvaluateListAdapter> {
  /**
   * Yields a boxed Integer that is unboxed into the int parameter, so a null value here would
   * throw a NullPointerException.
   */
  private final Provider<Integer> layoutResIdProvider;

  private final Provider<List<EvaluationList.DataBean>> listProvider;

  public ShopEvaluateListModule_ProvideShopEvaluateListAdapterFactory(
      Provider<Integer> layoutResIdProvider, Provider<List<EvaluationList.DataBean>> listProvider) {
    this.layoutResIdProvider = layoutResIdProvider;
    this.listProvider = listProvider;
  }

  @Override
  public ShopEvaluateListAdapter get() {
    // Both providers are queried on every call; reuse of the same list comes from its activity
    // scope, not from this factory.
    return provideShopEvaluateListAdapter(layoutResIdProvider.get(), listProvider.get());
  }

  public static ShopEvaluateListModule_ProvideShopEvaluateListAdapterFactory create(
      Provider<Integer> layoutResIdProvider, Provider<List<EvaluationList.DataBean>> listProvider) {
    return new ShopEvaluateListModule_ProvideShopEvaluateListAdapterFactory(layoutResIdProvider, listProvider);
  }

  public static ShopEvaluateListAdapter provideShopEvaluateListAdapter(int layoutResId,
      List<EvaluationList.DataBean> list) {
    // A null adapter from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(ShopEvaluateListModule.provideShopEvaluateListAdapter(layoutResId, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
