/*
 * Stateless Dagger factory for the comment screen's selected-media list; create() returns the
 * shared INSTANCE, and get() calls CommentModule.provideLocalMediaList.
 */
package com.mivivex.live.di.module;

import com.luck.picture.lib.entity.LocalMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CommentModule_ProvideLocalMediaListFactory implements Factory<List<LocalMedia>> {
  private static final CommentModule_ProvideLocalMediaListFactory INSTANCE = new CommentModule_ProvideLocalMediaListFactory();

  @Override
  public List<LocalMedia> get() {
    return provideLocalMediaList();
  }

  public static CommentModule_ProvideLocalMediaListFactory create() {
    return INSTANCE;
  }

  public static List<LocalMedia> provideLocalMediaList() {
    // Calling this directly yields a new empty ArrayList each time; the adapter and listener share
    // one list because of the activity scope, not because of this method.
    return Preconditions.checkNotNull(
        CommentModule.provideLocalMediaList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
