/*
 * Dagger module for the hot-tags screen. It binds the Model contract to HotTagsModel and, once per
 * activity, provides an empty HotTags.DataBean list and a TagListAdapter built on that list.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.R;
import com.mivivex.live.mvp.contract.HotTagsContract;
import com.mivivex.live.mvp.model.HotTagsModel;
import com.mivivex.live.mvp.model.entity.HotTags;
import com.mivivex.live.mvp.ui.adapter.TagListAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class HotTagsModule {

    @Binds
    abstract HotTagsContract.Model bindHotTagsModel(HotTagsModel model);


    @ActivityScope
    @Provides
    static List<HotTags.DataBean> provideTagListList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static TagListAdapter provideTagListAdapter(List<HotTags.DataBean> list) {
        // The adapter gets the activity-scoped list from provideTagListList rather than a new
        // list, with item_tag_list as the row layout.
        return new TagListAdapter(R.layout.item_tag_list, list);
    }
}
