/*
 * Dagger module for the shop evaluation list. It binds ShopEvaluateListModel as the contract's
 * Model, and it provides an adapter built from a layout resource id and an evaluation entry list
 * that starts out empty.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.R;
import com.mivivex.live.mvp.contract.ShopEvaluateListContract;
import com.mivivex.live.mvp.model.ShopEvaluateListModel;
import com.mivivex.live.mvp.model.entity.EvaluationList;
import com.mivivex.live.mvp.ui.adapter.ShopEvaluateListAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ShopEvaluateListModule {

    @Binds
    abstract ShopEvaluateListContract.Model bindShopEvaluateListModel(ShopEvaluateListModel shopEvaluateListModel);

    /**
     * Because this is activity-scoped, the adapter and any other injection site in the same
     * activity receive this one ArrayList instance.
     */
    @ActivityScope
    @Provides
    static List<EvaluationList.DataBean> provideShopEvaluateListList(){
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static ShopEvaluateListAdapter provideShopEvaluateListAdapter(
            int shopEvaluateResId, List<EvaluationList.DataBean> dataBeans){
        return new ShopEvaluateListAdapter(shopEvaluateResId, dataBeans);
    }

    /**
     * This unqualified int feeds the adapter's first parameter; another unqualified int binding in
     * the same component would be a duplicate binding.
     */
    @ActivityScope
    @Provides
    static int provideShopEvaluateResId(){
        return R.layout.item_evaluate_list;
    }
}
