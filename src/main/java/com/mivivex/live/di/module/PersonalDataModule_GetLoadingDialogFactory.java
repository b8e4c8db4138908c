/*
 * Returns the LoadingDialog that PersonalDataModule obtains from LoadingDialog.getInstance(), and
 * throws a NullPointerException with the given message if that is null. The factory is stateless,
 * so create() returns the one shared INSTANCE.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.app.utils.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDataModule_GetLoadingDialogFactory implements Factory<LoadingDialog> {
  private static final PersonalDataModule_GetLoadingDialogFactory INSTANCE = new PersonalDataModule_GetLoadingDialogFactory();

  @Override
  public LoadingDialog get() {
    return getLoadingDialog();
  }

  public static PersonalDataModule_GetLoadingDialogFactory create() {
    return INSTANCE;
  }

  public static LoadingDialog getLoadingDialog() {
    return Preconditions.checkNotNull(PersonalDataModule.getLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
