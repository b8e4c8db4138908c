/*
 * Lists hot tags in a RecyclerView with pull-to-refresh. On open it turns the spinner on and loads
 * at once through the presenter's hotTags. A pull calls the same method. hideLoading ends the
 * spinner in both cases. Tapping a tag opens ShopListActivity with that tag as the first and last
 * arguments and empty strings for the two in between.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mivivex.live.R;
import com.mivivex.live.di.component.DaggerHotTagsComponent;
import com.mivivex.live.mvp.contract.HotTagsContract;
import com.mivivex.live.mvp.presenter.HotTagsPresenter;
import com.mivivex.live.mvp.ui.adapter.TagListAdapter;

import javax.inject.Inject;

/**
 * Describe:热门标签
 */
public class HotTagsActivity extends BaseActivity<HotTagsPresenter> implements HotTagsContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Inject
    TagListAdapter tagListAdapter;

    public static void startHotTagsActivity(Context context) {
        context.startActivity(new Intent(context, HotTagsActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHotTagsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Reuses the store search layout, which must hold the mRecyclerView and swipeLayout ids
        // that ButterKnife binds.
        return R.layout.activity_shop_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("热门标签");
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(tagListAdapter);
        tagListAdapter.setOnItemClickListener((adapter, view, position) -> {
            String tag = tagListAdapter.getItem(position).getTag();
            // The two empty middle arguments carry no values for this entry point; only the tag is
            // passed.
            ShopListActivity.startShopListActivity(this, tag, "", "", tag);
        });
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        // setRefreshing does not call the listener, and calling onRefresh directly does not show
        // the spinner, so both calls are needed.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.hotTags();
    }

    @Override
    public void hideLoading() {
        // Ends the spinner for both the first load and every pull.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Unlike the other screens, the message is not null-checked before it is shown.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
