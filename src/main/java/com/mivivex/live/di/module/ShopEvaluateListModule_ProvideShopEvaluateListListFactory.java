/*
 * Supplies the evaluation entry list from ShopEvaluateListModule.provideShopEvaluateListList. That
 * method builds a new empty ArrayList on each call, so one activity shares a single list only
 * because of the @ActivityScope on the module method.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.EvaluationList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShopEvaluateListModule_ProvideShopEvaluateListListFactory implements Factory<List<EvaluationList.DataBean>> {
  /**
   * The factory holds no state, so create() returns this one static instance every time.
   */
  private static final ShopEvaluateListModule_ProvideShopEvaluateListListFactory INSTANCE = new ShopEvaluateListModule_ProvideShopEvaluateListListFactory();

  @Override
  public List<EvaluationList.DataBean> get() {
    return provideShopEvaluateListList();
  }

  public static ShopEvaluateListModule_ProvideShopEvaluateListListFactory create() {
    return INSTANCE;
  }

  public static List<EvaluationList.DataBean> provideShopEvaluateListList() {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(ShopEvaluateListModule.provideShopEvaluateListList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
