/*
 * Fragment-scoped Dagger module for the favourites list. It provides an empty list, the item
 * layout id and an adapter built from both, and binds CollectionContract.Model to CollectionModel.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.R;
import com.mivivex.live.mvp.contract.CollectionContract;
import com.mivivex.live.mvp.model.CollectionModel;
import com.mivivex.live.mvp.model.entity.Favorites;
import com.mivivex.live.mvp.ui.adapter.CollectionAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于提供CollectionContract.Model的绑定及收藏列表所需的数据实例
 */
@dagger.Module
public abstract class CollectionModule {

    @FragmentScope
    @Provides
    static List<Favorites.DataBean> provideUserList() {
        return new ArrayList<>();
    }

    /**
     * The list is fragment-scoped, so the adapter holds the same list object that other injections
     * in this component receive.
     */
    @FragmentScope
    @Provides
    static CollectionAdapter provideCollectionAdapter(int layoutId, List<Favorites.DataBean> list) {
        return new CollectionAdapter(layoutId, list);
    }

    /**
     * Dagger matches this value to the int layoutId parameter above by type alone.
     */
    @FragmentScope
    @Provides
    static int provideResId() {
        return R.layout.item_collection;
    }

    /**
     * Dagger must be able to construct CollectionModel to satisfy this binding.
     */
    @Binds
    abstract CollectionContract.Model bindCollectionModel(CollectionModel collectionModel);
}
