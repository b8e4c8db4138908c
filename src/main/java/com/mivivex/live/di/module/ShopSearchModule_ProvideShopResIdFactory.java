/*
 * Returns the collection item layout id from ShopSearchModule.provideShopResId, boxed as Integer
 * for get() and as a plain int from the static method.
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;

public final class ShopSearchModule_ProvideShopResIdFactory implements Factory<Integer> {
  private static final ShopSearchModule_ProvideShopResIdFactory INSTANCE = new ShopSearchModule_ProvideShopResIdFactory();

  @Override
  public Integer get() {
    return provideShopResId();
  }

  public static ShopSearchModule_ProvideShopResIdFactory create() {
    return INSTANCE;
  }

  public static int provideShopResId() {
    return ShopSearchModule.provideShopResId();
  }
}
