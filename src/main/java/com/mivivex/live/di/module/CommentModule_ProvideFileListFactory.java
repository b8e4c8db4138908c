/*
 * Stateless Dagger factory for the comment screen's File list; the shared INSTANCE from create()
 * forwards each get() to CommentModule.provideFileList.
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.List;

public final class CommentModule_ProvideFileListFactory implements Factory<List<File>> {
  private static final CommentModule_ProvideFileListFactory INSTANCE = new CommentModule_ProvideFileListFactory();

  @Override
  public List<File> get() {
    return provideFileList();
  }

  public static CommentModule_ProvideFileListFactory create() {
    return INSTANCE;
  }

  public static List<File> provideFileList() {
    // Each direct call returns the new empty ArrayList that the module creates; a null would throw
    // a NullPointerException here.
    return Preconditions.checkNotNull(
        CommentModule.provideFileList(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
