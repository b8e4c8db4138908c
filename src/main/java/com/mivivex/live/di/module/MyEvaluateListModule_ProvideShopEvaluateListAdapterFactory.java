/*
 * Builds a ShopEvaluateListAdapter on each get() by reading the layout id and the entry list from
 * their providers and passing both to MyEvaluateListModule's provider method. A null adapter from
 * that method is rejected with a NullPointerException. Only the two providers are held, and no
 * result is cached here.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.EvaluationList;
import com.mivivex.live.mvp.ui.adapter.ShopEvaluateListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MyEvaluateListModule_ProvideShopEvaluateListAdapterFactory implements Factory<ShopEvaluateListAdapter> {
  /**
   * The Integer from this provider is unboxed to int when it is passed on, so a null here would
   * throw a NullPointerException before any adapter is built.
   */
  private final Provider<Integer> layoutResIdProvider;

  private final Provider<List<EvaluationList.DataBean>> listProvider;

  public MyEvaluateListModule_ProvideShopEvaluateListAdapterFactory(
      Provider<Integer> layoutResIdProvider, Provider<List<EvaluationList.DataBean>> listProvider) {
    this.layoutResIdProvider = layoutResIdProvider;
    this.listProvider = listProvider;
  }

  @Override
  public ShopEvaluateListAdapter get() {
    return provideShopEvaluateListAdapter(layoutResIdProvider.get(), listProvider.get());
  }

  public static MyEvaluateListModule_ProvideShopEvaluateListAdapterFactory create(
      Provider<Integer> layoutResIdProvider, Provider<List<EvaluationList.DataBean>> listProvider) {
    return new MyEvaluateListModule_ProvideShopEvaluateListAdapterFactory(layoutResIdProvider, listProvider);
  }

  public static ShopEvaluateListAdapter provideShopEvaluateListAdapter(int layId,
      List<EvaluationList.DataBean> list) {
    return Preconditions.checkNotNull(MyEvaluateListModule.provideShopEvaluateListAdapter(layId, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
