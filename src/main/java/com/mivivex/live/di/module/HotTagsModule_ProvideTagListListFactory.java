/*
 * Stateless Dagger factory for the hot-tags data list, shared through one INSTANCE; get() forwards
 * to HotTagsModule.provideTagListList.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.HotTags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HotTagsModule_ProvideTagListListFactory implements Factory<List<HotTags.DataBean>> {
  private static final HotTagsModule_ProvideTagListListFactory INSTANCE = new HotTagsModule_ProvideTagListListFactory();

  @Override
  public List<HotTags.DataBean> get() {
    return provideTagListList();
  }

  public static HotTagsModule_ProvideTagListListFactory create() {
    return INSTANCE;
  }

  public static List<HotTags.DataBean> provideTagListList() {
    // Each direct call returns a new empty ArrayList, because the module creates one per call; a
    // null would throw a NullPointerException here.
    return Preconditions.checkNotNull(
        HotTagsModule.provideTagListList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
