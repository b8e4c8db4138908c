/*
 * Dagger factory for LoadingDialog. A single shared INSTANCE serves every get() by delegating to
 * AppointmentModule.getLoadingDialog() and refusing null.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.app.utils.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentModule_GetLoadingDialogFactory implements Factory<LoadingDialog> {
    private static final AppointmentModule_GetLoadingDialogFactory INSTANCE = new AppointmentModule_GetLoadingDialogFactory();

    @Override
    public LoadingDialog get() {
        return getLoadingDialog();
    }

    /**
     * The factory has no dependencies, so it keeps no state and the same object serves every
     * component.
     */
    public static AppointmentModule_GetLoadingDialogFactory create() {
        return INSTANCE;
    }

    public static LoadingDialog getLoadingDialog() {
        return Preconditions.checkNotNull(AppointmentModule.getLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
