/*
 * Dagger factory for the List<CityWithLetter> binding. A single stateless INSTANCE answers each
 * get() by calling CityPickModule.provideCityList().
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.CityWithLetter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CityPickModule_ProvideCityListFactory implements Factory<List<CityWithLetter>> {
    private static final CityPickModule_ProvideCityListFactory INSTANCE = new CityPickModule_ProvideCityListFactory();

    @Override
    public List<CityWithLetter> get() {
        return provideCityList();
    }

    public static CityPickModule_ProvideCityListFactory create() {
        return INSTANCE;
    }

    public static List<CityWithLetter> provideCityList() {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead of injecting null.
        return Preconditions.checkNotNull(CityPickModule.provideCityList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
