/*
 * Fills a search activity's injected fields from two providers. The presenter is set through the
 * base activity's injector, and the shop list adapter is assigned directly to the field. Each
 * injectMembers call pulls one value from every provider, so whether instances are shared depends
 * on how those providers are scoped. The static create and injectShopListAdapter let a component
 * build the injector or set the adapter on its own.
 */
package com.mivivex.live.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.mivivex.live.mvp.presenter.ShopSearchPresenter;
import com.mivivex.live.mvp.ui.adapter.ShopListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSearchActivity_MembersInjector implements MembersInjector<ShopSearchActivity> {
  private final Provider<ShopSearchPresenter> mPresenterProvider;

  private final Provider<ShopListAdapter> shopListAdapterProvider;

  public ShopSearchActivity_MembersInjector(Provider<ShopSearchPresenter> mPresenterProvider,
      Provider<ShopListAdapter> shopListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.shopListAdapterProvider = shopListAdapterProvider;
  }

  public static MembersInjector<ShopSearchActivity> create(
      Provider<ShopSearchPresenter> mPresenterProvider,
      Provider<ShopListAdapter> shopListAdapterProvider) {
    return new ShopSearchActivity_MembersInjector(mPresenterProvider, shopListAdapterProvider);
  }

  @Override
  public void injectMembers(ShopSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectShopListAdapter(instance, shopListAdapterProvider.get());
  }

  public static void injectShopListAdapter(ShopSearchActivity instance,
      ShopListAdapter shopListAdapter) {
    instance.shopListAdapter = shopListAdapter;
  }
}
