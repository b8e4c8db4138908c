/*
 * Returns the LoadingDialog that NearbyCuisineModule obtains from LoadingDialog.getInstance(), and
 * throws a NullPointerException if that is null. The factory is stateless, so create() returns the
 * one shared INSTANCE.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.app.utils.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NearbyCuisineModule_GetLoadingDialogFactory implements Factory<LoadingDialog> {
  private static final NearbyCuisineModule_GetLoadingDialogFactory INSTANCE = new NearbyCuisineModule_GetLoadingDialogFactory();

  @Override
  public LoadingDialog get() {
    return getLoadingDialog();
  }

  public static NearbyCuisineModule_GetLoadingDialogFactory create() {
    return INSTANCE;
  }

  public static LoadingDialog getLoadingDialog() {
    return Preconditions.checkNotNull(NearbyCuisineModule.getLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
