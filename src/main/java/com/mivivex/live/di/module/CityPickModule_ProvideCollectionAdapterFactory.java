/*
 * Dagger factory for CityPickAdapter. It holds a provider of the city list grouped with letters.
 * On each get(), it takes a list from that provider and passes it to
 * CityPickModule.provideCollectionAdapter.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.CityWithLetter;
import com.mivivex.live.mvp.ui.adapter.CityPickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CityPickModule_ProvideCollectionAdapterFactory implements Factory<CityPickAdapter> {
    private final Provider<List<CityWithLetter>> cityWithLettersProvider;

    public CityPickModule_ProvideCollectionAdapterFactory(
            Provider<List<CityWithLetter>> cityWithLettersProvider) {
          this.cityWithLettersProvider = cityWithLettersProvider;
        }

    @Override
    public CityPickAdapter get() {
    // The list is fetched at call time, so a scoped provider gives the adapter the same list
    // instance that other consumers share.
    return provideCollectionAdapter(cityWithLettersProvider.get());
  }

  /**
   * A new factory is made per call because it holds a graph-specific provider.
   */
  public static CityPickModule_ProvideCollectionAdapterFactory create(
      Provider<List<CityWithLetter>> cityWithLettersProvider) {
    return new CityPickModule_ProvideCollectionAdapterFactory(cityWithLettersProvider);
  }

  /**
   * A null result from the module is turned into a NullPointerException.
   */
  public static CityPickAdapter provideCollectionAdapter(List<CityWithLetter> cityWithLetters) {
    return Preconditions.checkNotNull(
        CityPickModule.provideCollectionAdapter(cityWithLetters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
