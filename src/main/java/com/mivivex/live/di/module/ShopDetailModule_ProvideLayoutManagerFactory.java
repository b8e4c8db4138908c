/*
 * Exposes a FlexboxLayoutManager as the general RecyclerView LayoutManager. get() takes the
 * flexbox manager from its provider and passes it through ShopDetailModule.provideLayoutManager,
 * so code that asks for a LayoutManager receives whatever that module method returns.
 */
package com.mivivex.live.di.module;

import android.support.v7.widget.RecyclerView.LayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopDetailModule_ProvideLayoutManagerFactory implements Factory<LayoutManager> {
  private final Provider<FlexboxLayoutManager> layoutManagerProvider;

  public ShopDetailModule_ProvideLayoutManagerFactory(
      Provider<FlexboxLayoutManager> layoutManagerProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
  }

  @Override
  public LayoutManager get() {
    // The flexbox manager is fetched from the provider on each call, so any reuse of one instance
    // comes from that provider's own scoping.
    return provideLayoutManager(layoutManagerProvider.get());
  }

  public static ShopDetailModule_ProvideLayoutManagerFactory create(
      Provider<FlexboxLayoutManager> layoutManagerProvider) {
    return new ShopDetailModule_ProvideLayoutManagerFactory(layoutManagerProvider);
  }

  public static LayoutManager provideLayoutManager(FlexboxLayoutManager layoutManager) {
    // A null result from the module method throws a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(ShopDetailModule.provideLayoutManager(layoutManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
