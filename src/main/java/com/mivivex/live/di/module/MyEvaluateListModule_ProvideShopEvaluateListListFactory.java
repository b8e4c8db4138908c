/*
 * Hands out a new empty evaluation-entry list from MyEvaluateListModule on each get(), and throws
 * a NullPointerException with the given message if the module method returns null. The factory has
 * no state, so every create() call returns the one shared INSTANCE.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.EvaluationList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyEvaluateListModule_ProvideShopEvaluateListListFactory implements Factory<List<EvaluationList.DataBean>> {
  private static final MyEvaluateListModule_ProvideShopEvaluateListListFactory INSTANCE = new MyEvaluateListModule_ProvideShopEvaluateListListFactory();

  @Override
  public List<EvaluationList.DataBean> get() {
    return provideShopEvaluateListList();
  }

  public static MyEvaluateListModule_ProvideShopEvaluateListListFactory create() {
    return INSTANCE;
  }

  public static List<EvaluationList.DataBean> provideShopEvaluateListList() {
    return Preconditions.checkNotNull(MyEvaluateListModule.provideShopEvaluateListList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
