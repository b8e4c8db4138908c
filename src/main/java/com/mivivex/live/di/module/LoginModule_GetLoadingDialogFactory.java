/*
 * Stateless Dagger factory for the login screen's LoadingDialog; create() returns the shared
 * INSTANCE, and get() calls LoginModule.getLoadingDialog.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.app.utils.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_GetLoadingDialogFactory implements Factory<LoadingDialog> {

   private static final LoginModule_GetLoadingDialogFactory INSTANCE = new LoginModule_GetLoadingDialogFactory();

  @Override
  public LoadingDialog get() {
    return getLoadingDialog();
  }

  public static LoginModule_GetLoadingDialogFactory create() {
    return INSTANCE;
  }

  public static LoadingDialog getLoadingDialog() {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        LoginModule.getLoadingDialog(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
