/*
 * Supplies the shop entry list from ShopListModule.provideShopListList, which creates a new empty
 * ArrayList on each call.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.ShopList.DataBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShopListModule_ProvideShopListListFactory implements Factory<List<DataBean>> {
  /**
   * The factory is stateless, so create() hands out this one shared instance.
   */
  private static final ShopListModule_ProvideShopListListFactory INSTANCE = new ShopListModule_ProvideShopListListFactory();

  @Override
  public List<DataBean> get() {
    return provideShopListList();
  }

  public static ShopListModule_ProvideShopListListFactory create() {
    return INSTANCE;
  }

  public static List<DataBean> provideShopListList() {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(ShopListModule.provideShopListList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
