/*
 * Supplies an RxPermissions instance for the main screen. Each get() pulls the view from its
 * provider and hands it to MainNewModule's provider method. No state is kept besides the view
 * provider.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.contract.MainNewContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainNewModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<MainNewContract.View> viewProvider;

  public MainNewModule_ProvideRxPermissionsFactory(Provider<MainNewContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static MainNewModule_ProvideRxPermissionsFactory create(
      Provider<MainNewContract.View> viewProvider) {
    return new MainNewModule_ProvideRxPermissionsFactory(viewProvider);
  }

  /**
   * A null result from MainNewModule.provideRxPermissions is turned into a NullPointerException
   * carrying the message given here.
   */
  public static RxPermissions provideRxPermissions(MainNewContract.View view) {
    return Preconditions.checkNotNull(
        MainNewModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
