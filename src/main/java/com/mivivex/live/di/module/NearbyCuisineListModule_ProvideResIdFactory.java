/*
 * Returns the item_collection layout id from NearbyCuisineListModule, and get() boxes it to
 * Integer. An int cannot be null, so no null check is made, and create() returns the single
 * stateless INSTANCE.
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;

public final class NearbyCuisineListModule_ProvideResIdFactory implements Factory<Integer> {
  private static final NearbyCuisineListModule_ProvideResIdFactory INSTANCE = new NearbyCuisineListModule_ProvideResIdFactory();

  @Override
  public Integer get() {
    return provideResId();
  }

  public static NearbyCuisineListModule_ProvideResIdFactory create() {
    return INSTANCE;
  }

  public static int provideResId() {
    return NearbyCuisineListModule.provideResId();
  }
}
