/*
 * Returns the collection item layout id from ShopListModule.provideShopResId, boxed as Integer for
 * get() and as a plain int from the static method.
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;

public final class ShopListModule_ProvideShopResIdFactory implements Factory<Integer> {
  private static final ShopListModule_ProvideShopResIdFactory INSTANCE = new ShopListModule_ProvideShopResIdFactory();

  @Override
  public Integer get() {
    return provideShopResId();
  }

  public static ShopListModule_ProvideShopResIdFactory create() {
    return INSTANCE;
  }

  public static int provideShopResId() {
    return ShopListModule.provideShopResId();
  }
}
