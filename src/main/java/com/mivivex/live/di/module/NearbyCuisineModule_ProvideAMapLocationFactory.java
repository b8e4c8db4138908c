/*
 * Creates a location client for the nearby food screen. get() fetches the view from its provider
 * and passes it to NearbyCuisineModule, which builds the client from the view's activity. A null
 * from the module method becomes a NullPointerException.
 */
package com.mivivex.live.di.module;

import com.amap.api.location.AMapLocationClient;
import com.mivivex.live.mvp.contract.NearbyCuisineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NearbyCuisineModule_ProvideAMapLocationFactory implements Factory<AMapLocationClient> {
  private final Provider<NearbyCuisineContract.View> viewProvider;

  public NearbyCuisineModule_ProvideAMapLocationFactory(
      Provider<NearbyCuisineContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AMapLocationClient get() {
    // The view is resolved only when get() runs, not when the factory is constructed.
    return provideAMapLocation(viewProvider.get());
  }

  public static NearbyCuisineModule_ProvideAMapLocationFactory create(
      Provider<NearbyCuisineContract.View> viewProvider) {
    return new NearbyCuisineModule_ProvideAMapLocationFactory(viewProvider);
  }

  public static AMapLocationClient provideAMapLocation(NearbyCuisineContract.View view) {
    return Preconditions.checkNotNull(NearbyCuisineModule.provideAMapLocation(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
