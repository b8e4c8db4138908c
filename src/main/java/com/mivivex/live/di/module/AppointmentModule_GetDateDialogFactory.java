/*
 * Dagger factory for a List<String> binding. One stateless INSTANCE answers every get() by calling
 * AppointmentModule.getDateDialog() and rejecting a null result.
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AppointmentModule_GetDateDialogFactory implements Factory<List<String>> {
    private static final AppointmentModule_GetDateDialogFactory INSTANCE = new AppointmentModule_GetDateDialogFactory();

    @Override
    public List<String> get() {
        return getDateDialog();
    }

    public static AppointmentModule_GetDateDialogFactory create() {
        return INSTANCE;
    }

    public static List<String> getDateDialog() {
        // checkNotNull throws NullPointerException with this message when the module method
        // returns null.
        return Preconditions.checkNotNull(AppointmentModule.getDateDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
