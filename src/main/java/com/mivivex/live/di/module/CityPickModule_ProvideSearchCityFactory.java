/*
 * Dagger factory for SearchCityPopupView. It keeps providers for the CityPick contract view and
 * the city list. Each get() pulls one value from both and hands them to
 * CityPickModule.provideSearchCity.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.app.dialog.SearchCityPopupView;
import com.mivivex.live.mvp.contract.CityPickContract;
import com.mivivex.live.mvp.model.entity.CitiesBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CityPickModule_ProvideSearchCityFactory implements Factory<SearchCityPopupView> {
    /**
     * Supplies the view that provideSearchCity receives on every get().
     */
    private final Provider<CityPickContract.View> viewProvider;

    private final Provider<List<CitiesBean>> citiesBeansProvider;

    public CityPickModule_ProvideSearchCityFactory(
            Provider<CityPickContract.View> viewProvider,
            Provider<List<CitiesBean>> citiesBeansProvider) {
          this.viewProvider = viewProvider;
          this.citiesBeansProvider = citiesBeansProvider;
        }

    @Override
    public SearchCityPopupView get() {
    // Both providers are read at call time, not at construction, so each get() sees the values the
    // graph holds at that moment.
    return provideSearchCity(viewProvider.get(), citiesBeansProvider.get());
  }

  /**
   * Each call makes a new factory because it keeps graph-specific providers.
   */
  public static CityPickModule_ProvideSearchCityFactory create(
      Provider<CityPickContract.View> viewProvider,
      Provider<List<CitiesBean>> citiesBeansProvider) {
    return new CityPickModule_ProvideSearchCityFactory(viewProvider, citiesBeansProvider);
  }

  /**
   * checkNotNull throws NullPointerException with this message if the module returns no popup.
   */
  public static SearchCityPopupView provideSearchCity(CityPickContract.View view, List<CitiesBean> citiesBeans) {
    return Preconditions.checkNotNull(
        CityPickModule.provideSearchCity(view, citiesBeans), "Cannot return null from a non-@Nullable @Provides method");
  }
}
