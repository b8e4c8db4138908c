/*
 * Each get() calls NearbyCuisineModule's provider method, so each call yields a newly built option
 * object set for a single high-accuracy fix with a 20 second timeout. A null result throws a
 * NullPointerException, and create() returns the one stateless INSTANCE.
 */
package com.mivivex.live.di.module;

import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NearbyCuisineModule_ProvideAMapLocationClientOptionFactory implements Factory<AMapLocationClientOption> {
  private static final NearbyCuisineModule_ProvideAMapLocationClientOptionFactory INSTANCE = new NearbyCuisineModule_ProvideAMapLocationClientOptionFactory();

  @Override
  public AMapLocationClientOption get() {
    return provideAMapLocationClientOption();
  }

  public static NearbyCuisineModule_ProvideAMapLocationClientOptionFactory create() {
    return INSTANCE;
  }

  public static AMapLocationClientOption provideAMapLocationClientOption() {
    return Preconditions.checkNotNull(NearbyCuisineModule.provideAMapLocationClientOption(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
