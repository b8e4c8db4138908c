/*
 * Copies each dependency from its Provider into a MainNewFragment. The presenter goes in through
 * the base fragment's injector, then the loading dialog, the permission helper, the location
 * client and the location option go into the fragment's package-visible fields. The providers are
 * fixed at construction, and every injectMembers call asks each provider for a value again.
 */
package com.mivivex.live.mvp.ui.fragment;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.presenter.MainNewPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainNewFragment_MembersInjector implements MembersInjector<MainNewFragment> {
  private final Provider<MainNewPresenter> mPresenterProvider;

  private final Provider<LoadingDialog> loadingDialogProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<AMapLocationClient> aMapLocationClientProvider;

  private final Provider<AMapLocationClientOption> mLocationOptionProvider;

  public MainNewFragment_MembersInjector(Provider<MainNewPresenter> mPresenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<RxPermissions> mRxPermissionsProvider,
      Provider<AMapLocationClient> aMapLocationClientProvider,
      Provider<AMapLocationClientOption> mLocationOptionProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.aMapLocationClientProvider = aMapLocationClientProvider;
    this.mLocationOptionProvider = mLocationOptionProvider;
  }

  public static MembersInjector<MainNewFragment> create(
      Provider<MainNewPresenter> mPresenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<RxPermissions> mRxPermissionsProvider,
      Provider<AMapLocationClient> aMapLocationClientProvider,
      Provider<AMapLocationClientOption> mLocationOptionProvider) {
    return new MainNewFragment_MembersInjector(mPresenterProvider, loadingDialogProvider, mRxPermissionsProvider, aMapLocationClientProvider, mLocationOptionProvider);
  }

  @Override
  public void injectMembers(MainNewFragment instance) {
    // The presenter is set first, then the four fields. initData and onDestroy read these fields,
    // so injection has to finish before either runs.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLoadingDialog(instance, loadingDialogProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectAMapLocationClient(instance, aMapLocationClientProvider.get());
    injectMLocationOption(instance, mLocationOptionProvider.get());
  }

  /**
   * These static setters write the fields directly, which is why those fields on the fragment
   * cannot be private.
   */
  public static void injectLoadingDialog(MainNewFragment instance, LoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  public static void injectMRxPermissions(MainNewFragment instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectAMapLocationClient(MainNewFragment instance,
      AMapLocationClient aMapLocationClient) {
    instance.aMapLocationClient = aMapLocationClient;
  }

  public static void injectMLocationOption(MainNewFragment instance,
      AMapLocationClientOption mLocationOption) {
    instance.mLocationOption = mLocationOption;
  }
}
