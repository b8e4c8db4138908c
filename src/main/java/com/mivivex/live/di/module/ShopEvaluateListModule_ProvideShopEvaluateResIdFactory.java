/*
 * Supplies the evaluation item layout resource id by delegating to
 * ShopEvaluateListModule.provideShopEvaluateResId. get() returns it boxed as Integer, and the
 * static method returns a plain int.
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;

public final class ShopEvaluateListModule_ProvideShopEvaluateResIdFactory implements Factory<Integer> {
  private static final ShopEvaluateListModule_ProvideShopEvaluateResIdFactory INSTANCE = new ShopEvaluateListModule_ProvideShopEvaluateResIdFactory();

  @Override
  public Integer get() {
    return provideShopEvaluateResId();
  }

  public static ShopEvaluateListModule_ProvideShopEvaluateResIdFactory create() {
    return INSTANCE;
  }

  /**
   * No null check is needed here, because a primitive int cannot be null.
   */
  public static int provideShopEvaluateResId() {
    return ShopEvaluateListModule.provideShopEvaluateResId();
  }
}
