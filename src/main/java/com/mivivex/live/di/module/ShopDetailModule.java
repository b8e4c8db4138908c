/*
 * Declares the activity-scoped bindings for the shop detail screen. A Flexbox layout manager built
 * from the view's activity is configured and exposed as the RecyclerView layout manager. An empty
 * tag list feeds a ShopDetailTagsAdapter that uses the item_detail_tag layout, and a LoadingDialog
 * and ShopDetailModel complete the set.
 */
package com.mivivex.live.di.module;

import android.support.v7.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.R;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.contract.ShopDetailContract;
import com.mivivex.live.mvp.model.ShopDetailModel;
import com.mivivex.live.mvp.ui.adapter.ShopDetailTagsAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class ShopDetailModule {

    @ActivityScope
    @Provides
    static FlexboxLayoutManager provideFlexbox(ShopDetailContract.View view) {
        return new FlexboxLayoutManager(view.getActivity());
    }

    /**
     * The scoped FlexboxLayoutManager is changed in place and returned, so the
     * RecyclerView.LayoutManager binding and the FlexboxLayoutManager binding are the same object.
     * Tags are laid out in a row from the start edge and wrap onto a new line when a row fills.
     */
    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(FlexboxLayoutManager orderCarActivity) {
        orderCarActivity.setFlexDirection(FlexDirection.ROW);
        orderCarActivity.setJustifyContent(JustifyContent.FLEX_START);
        orderCarActivity.setFlexWrap(FlexWrap.WRAP);
        return orderCarActivity;
    }

    @ActivityScope
    @Provides
    static List<String> provideTagsList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static ShopDetailTagsAdapter provideShopListAdapter(List<String> list) {
        return new ShopDetailTagsAdapter(R.layout.item_detail_tag, list);
    }

    @ActivityScope
    @Provides
    static LoadingDialog getLoadingDialog() {
        return LoadingDialog.getInstance();
    }

    @Binds
    abstract ShopDetailContract.Model bindShopDetailModel(ShopDetailModel model);
}
