/*
 * Builds the comment screen's GridImageAdapter for Dagger from three providers: the selected
 * LocalMedia list, the comment View, and the add-picture click listener. get() resolves all three
 * and passes them to CommentModule.provideAdapter, which creates the adapter on the view's
 * activity and attaches the list. The static create and provideAdapter methods allow building the
 * factory or the adapter directly.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.contract.CommentContract;
import com.mivivex.live.mvp.ui.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CommentModule_ProvideAdapterFactory implements Factory<GridImageAdapter> {
  private final Provider<List<LocalMedia>> localMediaProvider;

  private final Provider<CommentContract.View> viewProvider;

  private final Provider<GridImageAdapter.onAddPicClickListener> onAddPicClickListenerProvider;

  public CommentModule_ProvideAdapterFactory(
      Provider<List<LocalMedia>> localMediaProvider,
      Provider<CommentContract.View> viewProvider,
      Provider<GridImageAdapter.onAddPicClickListener> onAddPicClickListenerProvider) {
    this.localMediaProvider = localMediaProvider;
    this.viewProvider = viewProvider;
    this.onAddPicClickListenerProvider = onAddPicClickListenerProvider;
  }

  @Override
  public GridImageAdapter get() {
    // The providers are resolved in argument order on every call, and no result is cached in this
    // factory.
    return provideAdapter(localMediaProvider.get(), viewProvider.get(), onAddPicClickListenerProvider.get());
  }

  public static CommentModule_ProvideAdapterFactory create(
      Provider<List<LocalMedia>> localMediaProvider,
      Provider<CommentContract.View> viewProvider,
      Provider<GridImageAdapter.onAddPicClickListener> onAddPicClickListenerProvider) {
    return new CommentModule_ProvideAdapterFactory(localMediaProvider, viewProvider, onAddPicClickListenerProvider);
  }

  public static GridImageAdapter provideAdapter(List<LocalMedia> list, CommentContract.View view, GridImageAdapter.onAddPicClickListener onAddPicClickListener) {
    // The adapter returned by the module is checked for null; a null throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        CommentModule.provideAdapter(list, view, onAddPicClickListener), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
