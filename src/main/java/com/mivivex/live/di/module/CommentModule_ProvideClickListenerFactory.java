/*
 * Dagger factory for the comment screen's add-picture click listener. It holds providers for the
 * selected LocalMedia list and the comment View, and get() passes both to
 * CommentModule.provideClickListener. The resulting listener opens a gallery picker preloaded with
 * that list.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.contract.CommentContract;
import com.mivivex.live.mvp.ui.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CommentModule_ProvideClickListenerFactory implements Factory<GridImageAdapter.onAddPicClickListener> {
  private final Provider<List<LocalMedia>> selectListProvider;

  private final Provider<CommentContract.View> viewProvider;

  public CommentModule_ProvideClickListenerFactory(
      Provider<List<LocalMedia>> selectListProvider,
      Provider<CommentContract.View> viewProvider) {
    this.selectListProvider = selectListProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public GridImageAdapter.onAddPicClickListener get() {
    // Both values are fetched when the listener is built, so the listener keeps that list and view
    // for as long as it lives.
    return provideClickListener(selectListProvider.get(), viewProvider.get());
  }

  public static CommentModule_ProvideClickListenerFactory create(
      Provider<List<LocalMedia>> selectListProvider,
      Provider<CommentContract.View> viewProvider) {
    return new CommentModule_ProvideClickListenerFactory(selectListProvider, viewProvider);
  }

  public static GridImageAdapter.onAddPicClickListener provideClickListener(List<LocalMedia> selectList, CommentContract.View view) {
    // If the module method returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        CommentModule.provideClickListener(selectList, view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
