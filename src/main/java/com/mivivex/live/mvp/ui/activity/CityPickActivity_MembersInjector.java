/*
 * Dagger members injector for CityPickActivity: it holds one provider per injected field. On
 * injectMembers it takes a value from each provider and writes it into the activity. The presenter
 * goes through BaseActivity's injector. The letter array, the two lists, the adapter and the
 * search popup each have a static inject method that assigns the package-private field. Providers
 * are called once per injection, so the activity shares objects with others only where the
 * component scopes them.
 */
package com.mivivex.live.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.mivivex.live.app.dialog.SearchCityPopupView;
import com.mivivex.live.mvp.model.entity.CitiesBean;
import com.mivivex.live.mvp.model.entity.CityWithLetter;
import com.mivivex.live.mvp.presenter.CityPickPresenter;
import com.mivivex.live.mvp.ui.adapter.CityPickAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CityPickActivity_MembersInjector implements MembersInjector<CityPickActivity> {
  private final Provider<CityPickPresenter> mPresenterProvider;

  /**
   * String[] is matched by type alone, so Dagger accepts only one unqualified String[] binding in
   * the component.
   */
  private final Provider<String[]> upperProvider;

  /**
   * The two lists are told apart only by their element type, CityWithLetter here and CitiesBean
   * next.
   */
  private final Provider<List<CityWithLetter>> cityWithLettersProvider;

  private final Provider<List<CitiesBean>> citiesBeansProvider;

  private final Provider<CityPickAdapter> cityPickAdapterProvider;

  private final Provider<SearchCityPopupView> searchCityPopupViewProvider;

  public CityPickActivity_MembersInjector(
      Provider<CityPickPresenter> mPresenterProvider,
      Provider<String[]> upperProvider,
      Provider<List<CityWithLetter>> cityWithLettersProvider,
      Provider<List<CitiesBean>> citiesBeansProvider,
      Provider<CityPickAdapter> cityPickAdapterProvider,
      Provider<SearchCityPopupView> searchCityPopupViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.upperProvider = upperProvider;
    this.cityWithLettersProvider = cityWithLettersProvider;
    this.citiesBeansProvider = citiesBeansProvider;
    this.cityPickAdapterProvider = cityPickAdapterProvider;
    this.searchCityPopupViewProvider = searchCityPopupViewProvider;
  }

  public static MembersInjector<CityPickActivity> create(
      Provider<CityPickPresenter> mPresenterProvider,
      Provider<String[]> upperProvider,
      Provider<List<CityWithLetter>> cityWithLettersProvider,
      Provider<List<CitiesBean>> citiesBeansProvider,
      Provider<CityPickAdapter> cityPickAdapterProvider,
      Provider<SearchCityPopupView> searchCityPopupViewProvider) {
    return new CityPickActivity_MembersInjector(mPresenterProvider, upperProvider, cityWithLettersProvider, citiesBeansProvider, cityPickAdapterProvider, searchCityPopupViewProvider);
  }

  /**
   * initData and getCity use every one of these fields, so this must run first; the component's
   * inject call in setupActivityComponent triggers it.
   */
  @Override
  public void injectMembers(CityPickActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectUpper(instance, upperProvider.get());
    injectCityWithLetters(instance, cityWithLettersProvider.get());
    injectCitiesBeans(instance, citiesBeansProvider.get());
    injectCityPickAdapter(instance, cityPickAdapterProvider.get());
    injectSearchCityPopupView(instance, searchCityPopupViewProvider.get());
  }

  /**
   * The static inject methods let the component set single fields without building an injector
   * instance.
   */
  public static void injectUpper(CityPickActivity instance, String[] upper) {
    instance.upper = upper;
  }

  public static void injectCityWithLetters(CityPickActivity instance,
      List<CityWithLetter> cityWithLetters) {
    instance.cityWithLetters = cityWithLetters;
  }

  public static void injectCitiesBeans(CityPickActivity instance, List<CitiesBean> citiesBeans) {
    instance.citiesBeans = citiesBeans;
  }

  public static void injectCityPickAdapter(CityPickActivity instance,
      CityPickAdapter cityPickAdapter) {
    instance.cityPickAdapter = cityPickAdapter;
  }

  public static void injectSearchCityPopupView(CityPickActivity instance,
      SearchCityPopupView searchCityPopupView) {
    instance.searchCityPopupView = searchCityPopupView;
  }
}
