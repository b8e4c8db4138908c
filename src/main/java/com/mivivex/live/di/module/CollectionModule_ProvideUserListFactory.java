/*
 * Stateless Dagger factory that exposes CollectionModule's favorites list through one shared
 * INSTANCE; get() delegates to the static provideUserList.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.Favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CollectionModule_ProvideUserListFactory implements Factory<List<Favorites.DataBean>> {
  private static final CollectionModule_ProvideUserListFactory INSTANCE = new CollectionModule_ProvideUserListFactory();

  @Override
  public List<Favorites.DataBean> get() {
    return provideUserList();
  }

  public static CollectionModule_ProvideUserListFactory create() {
    return INSTANCE;
  }

  public static List<Favorites.DataBean> provideUserList() {
    // Returns whatever CollectionModule.provideUserList gives; a null result throws a
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        CollectionModule.provideUserList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
