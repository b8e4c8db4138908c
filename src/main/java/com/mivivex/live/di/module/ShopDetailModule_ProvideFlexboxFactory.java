/*
 * Supplies a FlexboxLayoutManager to Dagger. get() pulls the shop detail view from its provider
 * and hands it to ShopDetailModule.provideFlexbox, and the static method wraps that call in a null
 * check.
 */
package com.mivivex.live.di.module;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.mivivex.live.mvp.contract.ShopDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopDetailModule_ProvideFlexboxFactory implements Factory<FlexboxLayoutManager> {
  private final Provider<ShopDetailContract.View> viewProvider;

  public ShopDetailModule_ProvideFlexboxFactory(Provider<ShopDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FlexboxLayoutManager get() {
    // A fresh view is requested from the provider on every call; whether it is the same view each
    // time depends on how that provider is scoped.
    return provideFlexbox(viewProvider.get());
  }

  public static ShopDetailModule_ProvideFlexboxFactory create(
      Provider<ShopDetailContract.View> viewProvider) {
    return new ShopDetailModule_ProvideFlexboxFactory(viewProvider);
  }

  public static FlexboxLayoutManager provideFlexbox(ShopDetailContract.View view) {
    // If the module method returns null, this throws a NullPointerException with this message, so
    // a null layout manager never reaches an injection site.
    return Preconditions.checkNotNull(ShopDetailModule.provideFlexbox(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
