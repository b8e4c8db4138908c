/*
 * Dagger factory for LoadingDialog. Its one stateless INSTANCE returns
 * ArticleDModule.getLoadingDialog() on each get() and throws NullPointerException with the given
 * message if that returns null.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.app.utils.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleDModule_GetLoadingDialogFactory implements Factory<LoadingDialog> {
    private static final ArticleDModule_GetLoadingDialogFactory INSTANCE = new ArticleDModule_GetLoadingDialogFactory();

    @Override
    public LoadingDialog get() {
        return getLoadingDialog();
    }

    public static ArticleDModule_GetLoadingDialogFactory create() {
        return INSTANCE;
    }

    public static LoadingDialog getLoadingDialog() {
        return Preconditions.checkNotNull(ArticleDModule.getLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
