/*
 * Stateless Dagger factory for the AMap location option; create() returns the shared INSTANCE, and
 * get() forwards to MainNewModule.provideAMapLocationClientOption, which sets up one high-accuracy
 * fix.
 */
package com.mivivex.live.di.module;

import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNewModule_ProvideAMapLocationClientOptionFactory implements Factory<AMapLocationClientOption> {
  private static final MainNewModule_ProvideAMapLocationClientOptionFactory INSTANCE = new MainNewModule_ProvideAMapLocationClientOptionFactory();

  @Override
  public AMapLocationClientOption get() {
    return provideAMapLocationClientOption();
  }

  public static MainNewModule_ProvideAMapLocationClientOptionFactory create() {
    return INSTANCE;
  }

  public static AMapLocationClientOption provideAMapLocationClientOption() {
    // Each direct call builds a new option object in the module; a null result would throw a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        MainNewModule.provideAMapLocationClientOption(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
