/*
 * Stateless Dagger factory for the main fragment's LoadingDialog; create() returns the shared
 * INSTANCE, and get() calls MainNewModule.getLoadingDialog.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.app.utils.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNewModule_GetLoadingDialogFactory implements Factory<LoadingDialog> {

   private static final MainNewModule_GetLoadingDialogFactory INSTANCE = new MainNewModule_GetLoadingDialogFactory();

  @Override
  public LoadingDialog get() {
    return getLoadingDialog();
  }

  public static MainNewModule_GetLoadingDialogFactory create() {
    return INSTANCE;
  }

  public static LoadingDialog getLoadingDialog() {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        MainNewModule.getLoadingDialog(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
