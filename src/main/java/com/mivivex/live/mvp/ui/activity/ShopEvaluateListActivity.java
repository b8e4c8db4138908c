/*
 * Lists the reviews of one shop, given by the "id" extra, in pages. initData builds two
 * empty-state views, one for no data and one for errors, each reloading when tapped. It also wires
 * the adapter's load-more to fetch the next page and starts the first load. onRefresh puts the
 * no-data view back before each reload, and onError swaps in the error view. The error view
 * therefore lasts only until the next refresh, and hideLoading stops the spinner.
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
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.loadmore.CustomLoadMoreView;
import com.mivivex.live.app.loadmore.EmptyAndError;
import com.mivivex.live.di.component.DaggerShopEvaluateListComponent;
import com.mivivex.live.mvp.contract.ShopEvaluateListContract;
import com.mivivex.live.mvp.presenter.ShopEvaluateListPresenter;
import com.mivivex.live.mvp.ui.adapter.ShopEvaluateListAdapter;

import javax.inject.Inject;

/**
 * A shop's reviews, newest first; pull to refresh, more at the end of the list. A photo tap previews it.
 */
public class ShopEvaluateListActivity extends BaseActivity<ShopEvaluateListPresenter> implements ShopEvaluateListContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Inject
    ShopEvaluateListAdapter adapter;
    private String id;
    /**
     * Both views are built once in initData and swapped by onRefresh and onError.
     */
    private View notDataView;
    private View errorView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShopEvaluateListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("全部评价");
        id = getIntent().getStringExtra("id");
        // Both views are inflated into the RecyclerView's parent, and tapping either one runs
        // onRefresh.
        notDataView = EmptyAndError.getViewActivity(this, (ViewGroup) mRecyclerView.getParent(), "暂无评价", this::onRefresh);
        errorView = EmptyAndError.getViewActivity(this, (ViewGroup) mRecyclerView.getParent(), "数据异常，点击重试", this::onRefresh);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Loads the next page for the same shop; false asks for an append instead of a restart.
        adapter.setOnLoadMoreListener(() -> mPresenter.evaluationList(id, false), mRecyclerView);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        // The spinner is turned on by hand because setRefreshing does not call the listener. The
        // onRefresh call below does the first load.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The no-data view is put back before every reload, so an earlier error does not stay as
        // the empty view once a load succeeds.
        adapter.setEmptyView(notDataView);
        mPresenter.evaluationList(id, true);
    }

    @Override
    public void onError() {
        // The error view appears wherever the adapter would show its empty state.
        adapter.setEmptyView(errorView);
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

    public static void startShopEvaluateListActivity(Context context, String id) {
        Intent intent = new Intent(context, ShopEvaluateListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
