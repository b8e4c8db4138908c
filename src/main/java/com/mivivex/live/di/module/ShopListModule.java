/*
 * Dagger module for the shop list. It binds ShopListModel as the contract's Model and provides a
 * ShopListAdapter built from the collection item layout id and a list of shop entries that starts
 * out empty.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.R;
import com.mivivex.live.mvp.contract.ShopListContract;
import com.mivivex.live.mvp.model.ShopListModel;
import com.mivivex.live.mvp.model.entity.ShopList;
import com.mivivex.live.mvp.ui.adapter.ShopListAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ShopListModule {

    @Binds
    abstract ShopListContract.Model bindShopListModel(ShopListModel shopListModel);

    /**
     * Activity scoping makes the adapter and any other injection site in one activity share this
     * same list instance.
     */
    @ActivityScope
    @Provides
    static List<ShopList.DataBean> provideShopListList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static ShopListAdapter provideShopListAdapter(
            int shopResId, List<ShopList.DataBean> dataBeans){
        return new ShopListAdapter(shopResId, dataBeans);
    }

    /**
     * This unqualified int is the value the adapter provider receives as shopResId.
     */
    @ActivityScope
    @Provides
    static int provideShopResId(){
        return R.layout.item_collection;
    }
}
