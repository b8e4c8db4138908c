/*
 * Declares fragment-scoped bindings for the nearby store list: an empty store list and the
 * item_collection layout id are combined into a NearbyCuisineListAdapter. NearbyCuisineListModel
 * is bound as the model.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.R;
import com.mivivex.live.mvp.contract.NearbyCuisineListContract;
import com.mivivex.live.mvp.model.NearbyCuisineListModel;
import com.mivivex.live.mvp.model.entity.NearStores;
import com.mivivex.live.mvp.ui.adapter.NearbyCuisineListAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class NearbyCuisineListModule {
    @FragmentScope
    @Provides
    static List<NearStores.DataBean> provideUserList() {
        return new ArrayList<>();
    }

    /**
     * Because the list is scoped, the adapter holds the same list object that other injection
     * points in that fragment scope receive.
     */
    @FragmentScope
    @Provides
    static NearbyCuisineListAdapter provideCollectionAdapter(int layId, List<NearStores.DataBean> list) {
        return new NearbyCuisineListAdapter(layId, list);
    }

    @FragmentScope
    @Provides
    static int provideResId() {
        return R.layout.item_collection;
    }

    @Binds
    abstract NearbyCuisineListContract.Model bindNearbyCuisineListModel(NearbyCuisineListModel model);
}
