/*
 * Dagger factory for String[]. One shared INSTANCE returns CityPickModule.provideLetterList() on
 * each get() and rejects null.
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityPickModule_ProvideLetterListFactory implements Factory<String[]> {
    private static final CityPickModule_ProvideLetterListFactory INSTANCE = new CityPickModule_ProvideLetterListFactory();

    @Override
    public String[] get() {
        return provideLetterList();
    }

    public static CityPickModule_ProvideLetterListFactory create() {
        return INSTANCE;
    }

    /**
     * The array is passed on as returned, with no copy made here.
     */
    public static String[] provideLetterList() {
        return Preconditions.checkNotNull(CityPickModule.provideLetterList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
