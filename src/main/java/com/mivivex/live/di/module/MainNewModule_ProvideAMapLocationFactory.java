/*
 * Dagger factory for the main fragment's AMapLocationClient. It holds a provider of
 * MainNewContract.View, and get() passes the view to MainNewModule.provideAMapLocation, which
 * builds the client on the fragment's activity.
 */
package com.mivivex.live.di.module;

import com.amap.api.location.AMapLocationClient;
import com.mivivex.live.mvp.contract.MainNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainNewModule_ProvideAMapLocationFactory implements Factory<AMapLocationClient> {
  private final Provider<MainNewContract.View> viewProvider;

  public MainNewModule_ProvideAMapLocationFactory(Provider<MainNewContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AMapLocationClient get() {
    // The view is resolved on every call, and a new client is made each time unless a scope caches
    // it.
    return provideAMapLocation(viewProvider.get());
  }

  public static MainNewModule_ProvideAMapLocationFactory create(
      Provider<MainNewContract.View> viewProvider) {
    return new MainNewModule_ProvideAMapLocationFactory(viewProvider);
  }

  public static AMapLocationClient provideAMapLocation(MainNewContract.View view) {
    // If the module method returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        MainNewModule.provideAMapLocation(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
