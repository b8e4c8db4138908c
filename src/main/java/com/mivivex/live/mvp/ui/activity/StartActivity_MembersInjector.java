/*
 * Supplies a start activity with its presenter, set through the base activity's injector, and with
 * a Gson instance, assigned straight to the field. injectMembers takes one value from each
 * provider on every call. The static create and injectGson let a component build this injector or
 * set only the Gson field.
 */
package com.mivivex.live.mvp.ui.activity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.mivivex.live.mvp.presenter.StartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<StartPresenter> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public StartActivity_MembersInjector(Provider<StartPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<StartPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new StartActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(StartActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
