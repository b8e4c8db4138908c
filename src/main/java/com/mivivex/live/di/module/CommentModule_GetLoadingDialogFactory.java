/*
 * Stateless Dagger factory for the comment screen's LoadingDialog; create() returns the shared
 * INSTANCE, and get() calls CommentModule.getLoadingDialog.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.app.utils.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentModule_GetLoadingDialogFactory implements Factory<LoadingDialog> {

   private static final CommentModule_GetLoadingDialogFactory INSTANCE = new CommentModule_GetLoadingDialogFactory();

  @Override
  public LoadingDialog get() {
    return getLoadingDialog();
  }

  public static CommentModule_GetLoadingDialogFactory create() {
    return INSTANCE;
  }

  public static LoadingDialog getLoadingDialog() {
    // If LoadingDialog.getInstance() returns null through the module, this throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        CommentModule.getLoadingDialog(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
