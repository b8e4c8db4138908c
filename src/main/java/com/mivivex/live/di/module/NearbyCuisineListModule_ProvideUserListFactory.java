/*
 * Provides a new empty store list from NearbyCuisineListModule each time get() runs, and throws a
 * NullPointerException with the given message if the module method returns null. The factory holds
 * no state, so create() shares one INSTANCE.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.NearStores;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class NearbyCuisineListModule_ProvideUserListFactory implements Factory<List<NearStores.DataBean>> {
  private static final NearbyCuisineListModule_ProvideUserListFactory INSTANCE = new NearbyCuisineListModule_ProvideUserListFactory();

  @Override
  public List<NearStores.DataBean> get() {
    return provideUserList();
  }

  public static NearbyCuisineListModule_ProvideUserListFactory create() {
    return INSTANCE;
  }

  public static List<NearStores.DataBean> provideUserList() {
    return Preconditions.checkNotNull(NearbyCuisineListModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
