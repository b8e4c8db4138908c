/*
 * Injects a LoginActivity's presenter, loading dialog and Gson from three providers. Each
 * injectMembers call takes one instance from each provider and assigns them in the order
 * presenter, dialog, Gson. The presenter goes through the base activity's injector, and the other
 * two are written straight into the activity's package-visible fields. The static inject methods
 * let a caller set one field without a provider.
 */
package com.mivivex.live.mvp.ui.activity;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<Gson> gsonProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> mPresenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<Gson> gsonProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, loadingDialogProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get() may return a new or a shared object, depending on the scoping of the providers
    // passed to create.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLoadingDialog(instance, loadingDialogProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectLoadingDialog(LoginActivity instance, LoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  public static void injectGson(LoginActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
