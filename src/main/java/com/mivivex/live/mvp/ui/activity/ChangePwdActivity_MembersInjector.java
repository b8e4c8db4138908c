/*
 * Dagger members injector that fills ChangePwdActivity's injected fields. The presenter goes
 * through BaseActivity's injector, and the loading dialog is assigned directly. Each injectMembers
 * call takes one value from each provider, so whether instances are shared depends on how the
 * providers are scoped.
 */
package com.mivivex.live.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.presenter.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdActivity_MembersInjector implements MembersInjector<ChangePwdActivity> {
  private final Provider<ChangePwdPresenter> mPresenterProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  public ChangePwdActivity_MembersInjector(
      Provider<ChangePwdPresenter> mPresenterProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<ChangePwdPresenter> mPresenterProvider,
      Provider<LoadingDialog> loadingDialogProvider) {
    return new ChangePwdActivity_MembersInjector(mPresenterProvider, loadingDialogProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLoadingDialog(instance, loadingDialogProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why that field cannot be private in the
   * activity.
   */
  public static void injectLoadingDialog(ChangePwdActivity instance, LoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }
}
