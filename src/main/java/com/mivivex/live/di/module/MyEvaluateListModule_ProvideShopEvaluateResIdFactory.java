/*
 * Supplies the evaluation item layout id from MyEvaluateListModule, and get() boxes it to Integer.
 * No null check is made because an int cannot be null, and create() returns the one stateless
 * INSTANCE.
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;

public final class MyEvaluateListModule_ProvideShopEvaluateResIdFactory implements Factory<Integer> {
  private static final MyEvaluateListModule_ProvideShopEvaluateResIdFactory INSTANCE = new MyEvaluateListModule_ProvideShopEvaluateResIdFactory();

  @Override
  public Integer get() {
    return provideShopEvaluateResId();
  }

  public static MyEvaluateListModule_ProvideShopEvaluateResIdFactory create() {
    return INSTANCE;
  }

  public static int provideShopEvaluateResId() {
    return MyEvaluateListModule.provideShopEvaluateResId();
  }
}
