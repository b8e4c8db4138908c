/*
 * Supplies the list of strings returned by ShopDetailModule.provideTagsList. It takes no inputs,
 * so one shared factory instance serves every caller of create().
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShopDetailModule_ProvideTagsListFactory implements Factory<List<String>> {
  private static final ShopDetailModule_ProvideTagsListFactory INSTANCE = new ShopDetailModule_ProvideTagsListFactory();

  @Override
  public List<String> get() {
    return provideTagsList();
  }

  public static ShopDetailModule_ProvideTagsListFactory create() {
    return INSTANCE;
  }

  public static List<String> provideTagsList() {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // returning it.
    return Preconditions.checkNotNull(ShopDetailModule.provideTagsList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
