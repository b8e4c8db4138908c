/*
 * Dagger factory for List<CitiesBean>. The one stateless INSTANCE returns
 * CityPickModule.provideCities() on every get(), after checking that it is not null.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.CitiesBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CityPickModule_ProvideCitiesFactory implements Factory<List<CitiesBean>> {
    private static final CityPickModule_ProvideCitiesFactory INSTANCE = new CityPickModule_ProvideCitiesFactory();

    @Override
    public List<CitiesBean> get() {
        return provideCities();
    }

    public static CityPickModule_ProvideCitiesFactory create() {
        return INSTANCE;
    }

    /**
     * No cache is kept here, so each call asks the module again.
     */
    public static List<CitiesBean> provideCities() {
        return Preconditions.checkNotNull(CityPickModule.provideCities(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
