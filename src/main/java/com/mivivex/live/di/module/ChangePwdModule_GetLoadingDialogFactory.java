/*
 * Dagger factory for the change-password LoadingDialog. A single shared INSTANCE delegates each
 * get() to ChangePwdModule.getLoadingDialog() and throws NullPointerException with this message if
 * it returns null.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.app.utils.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePwdModule_GetLoadingDialogFactory implements Factory<LoadingDialog> {
    private static final ChangePwdModule_GetLoadingDialogFactory INSTANCE = new ChangePwdModule_GetLoadingDialogFactory();

    @Override
    public LoadingDialog get() {
        return getLoadingDialog();
    }

    public static ChangePwdModule_GetLoadingDialogFactory create() {
        return INSTANCE;
    }

    public static LoadingDialog getLoadingDialog() {
        return Preconditions.checkNotNull(ChangePwdModule.getLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
