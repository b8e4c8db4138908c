/*
 * Stateless Dagger factory for the layout resource id: create() returns the shared INSTANCE, and
 * get() boxes the int from CollectionModule.provideResId into an Integer.
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;

public final class CollectionModule_ProvideResIdFactory implements Factory<Integer> {
  private static final CollectionModule_ProvideResIdFactory INSTANCE = new CollectionModule_ProvideResIdFactory();

  @Override
  public Integer get() {
    return provideResId();
  }

  public static CollectionModule_ProvideResIdFactory create() {
    return INSTANCE;
  }

  public static int provideResId() {
    return CollectionModule.provideResId();
  }
}
