/*
 * Dagger factory for the hot-tags TagListAdapter. It keeps a provider of the HotTags.DataBean
 * list, and get() passes that list to HotTagsModule.provideTagListAdapter, which pairs it with the
 * item_tag_list layout.
 */
package com.mivivex.live.di.module;

import com.mivivex.live.mvp.model.entity.HotTags;
import com.mivivex.live.mvp.ui.adapter.TagListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class HotTagsModule_ProvideTagListAdapterFactory implements Factory<TagListAdapter> {
  private final Provider<List<HotTags.DataBean>> listProvider;

  public HotTagsModule_ProvideTagListAdapterFactory(
      Provider<List<HotTags.DataBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public TagListAdapter get() {
    // The list is fetched again on every call, and this factory keeps no adapter.
    return provideTagListAdapter(listProvider.get());
  }

  public static HotTagsModule_ProvideTagListAdapterFactory create(
      Provider<List<HotTags.DataBean>> listProvider) {
    return new HotTagsModule_ProvideTagListAdapterFactory(listProvider);
  }

  public static TagListAdapter provideTagListAdapter(List<HotTags.DataBean> list) {
    // If the module method returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        HotTagsModule.provideTagListAdapter(list), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
