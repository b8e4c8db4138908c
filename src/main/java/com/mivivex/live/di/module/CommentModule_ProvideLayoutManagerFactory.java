/*
 * Dagger factory that turns the comment View into a FullyGridLayoutManager. get() reads the view
 * from its provider, and CommentModule.provideLayoutManager builds a vertical four-column grid on
 * the view's activity.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.app.utils.FullyGridLayoutManager;
import com.mivivex.live.mvp.contract.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentModule_ProvideLayoutManagerFactory implements Factory<FullyGridLayoutManager> {
  private final Provider<CommentContract.View> viewProvider;

  public CommentModule_ProvideLayoutManagerFactory(Provider<CommentContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FullyGridLayoutManager get() {
    // The view must be available from viewProvider at this point, because the manager is built on
    // its activity.
    return provideLayoutManager(viewProvider.get());
  }

  public static CommentModule_ProvideLayoutManagerFactory create(Provider<CommentContract.View> viewProvider) {
    return new CommentModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static FullyGridLayoutManager provideLayoutManager(CommentContract.View view) {
    // If the module method returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        CommentModule.provideLayoutManager(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
