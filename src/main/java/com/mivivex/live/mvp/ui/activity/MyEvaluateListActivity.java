/*
 * Shows the user's own reviews as a paged list with pull-to-refresh. initData attaches the
 * injected adapter to the RecyclerView, sets an empty view that reloads when tapped, hooks up
 * load-more and starts the first load. Pages come from the presenter's myEvaluationList: it is
 * called with true on refresh and with false when the adapter reaches the end of the list. The
 * presenter ends a load through hideLoading.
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
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.loadmore.CustomLoadMoreView;
import com.mivivex.live.app.loadmore.EmptyAndError;
import com.mivivex.live.di.component.DaggerMyEvaluateListComponent;
import com.mivivex.live.mvp.contract.MyEvaluateListContract;
import com.mivivex.live.mvp.presenter.MyEvaluateListPresenter;
import com.mivivex.live.mvp.ui.adapter.ShopEvaluateListAdapter;

import javax.inject.Inject;

/**
 * 我的评价，分页加载
 */
public class MyEvaluateListActivity extends BaseActivity<MyEvaluateListPresenter> implements MyEvaluateListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Inject
    ShopEvaluateListAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view, then injects the
        // @Inject fields, including the adapter used in initData.
        DaggerMyEvaluateListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Reuses the shop search layout, which holds the swipeLayout and mRecyclerView bound
        // above.
        return R.layout.activity_shop_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的评价");
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The empty view is inflated into the RecyclerView's parent. Tapping it runs onRefresh,
        // which reloads from the first page.
        adapter.setEmptyView(EmptyAndError.getViewActivity(this, (ViewGroup) mRecyclerView.getParent(), "还没有评价", this::onRefresh));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // When the adapter reaches the end of the list it asks for the next page. False marks the
        // request as an append rather than a reset.
        adapter.setOnLoadMoreListener(() -> mPresenter.myEvaluationList(false), mRecyclerView);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        // The spinner is turned on by hand because setRefreshing does not call the refresh
        // listener. The onRefresh call below starts the first load.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.myEvaluationList(true);
    }

    @Override
    public void hideLoading() {
        // Only stops the swipe spinner when a load ends.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public static void startMyEvaluateListActivity(Context context) {
        context.startActivity(new Intent(context, MyEvaluateListActivity.class));
    }
}
