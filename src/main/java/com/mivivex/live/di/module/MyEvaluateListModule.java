/*
 * Declares the bindings for the evaluation list screen: an empty list of evaluation entries and an
 * item layout id are combined into a ShopEvaluateListAdapter, and MyEvaluateListModel is bound as
 * the screen's model.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.R;
import com.mivivex.live.mvp.contract.MyEvaluateListContract;
import com.mivivex.live.mvp.model.MyEvaluateListModel;
import com.mivivex.live.mvp.model.entity.EvaluationList;
import com.mivivex.live.mvp.ui.adapter.ShopEvaluateListAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class MyEvaluateListModule {

    /**
     * Within one activity scope the adapter receives the same scoped list instance that any other
     * injection point of that list gets.
     */
    @ActivityScope
    @Provides
    static ShopEvaluateListAdapter provideShopEvaluateListAdapter(int layId, List<EvaluationList.DataBean> list) {
        return new ShopEvaluateListAdapter(layId, list);
    }

    @ActivityScope
    @Provides
    static List<EvaluationList.DataBean> provideShopEvaluateListList() {
        return new ArrayList<>();
    }

    /**
     * The key is a bare unqualified int, so a second unqualified int provider in the same
     * component would be a duplicate binding.
     */
    @ActivityScope
    @Provides
    static int provideShopEvaluateResId() {
        return R.layout.item_evaluate_list;
    }

    @Binds
    abstract MyEvaluateListContract.Model bindMyEvaluateListModel(MyEvaluateListModel model);
}
