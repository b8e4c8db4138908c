/*
 * Produces the permission helper for the nearby food screen. get() fetches the view from its
 * provider and passes it to NearbyCuisineModule, which casts the view's activity to
 * FragmentActivity. A null result from the module method ends in a NullPointerException with the
 * given message.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.contract.NearbyCuisineContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NearbyCuisineModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<NearbyCuisineContract.View> viewProvider;

  public NearbyCuisineModule_ProvideRxPermissionsFactory(
      Provider<NearbyCuisineContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // The view is looked up only when get() runs, not when the factory is constructed.
    return provideRxPermissions(viewProvider.get());
  }

  public static NearbyCuisineModule_ProvideRxPermissionsFactory create(
      Provider<NearbyCuisineContract.View> viewProvider) {
    return new NearbyCuisineModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(NearbyCuisineContract.View view) {
    return Preconditions.checkNotNull(NearbyCuisineModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
