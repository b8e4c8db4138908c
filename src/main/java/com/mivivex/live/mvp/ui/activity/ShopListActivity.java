/*
 * Shows a paged list of shops for one id and position, taken from the launch intent, and opens a
 * shop's detail page on tap. Pull-to-refresh and the empty views all call onRefresh, which asks
 * the presenter for the first page. Scrolling to the end asks for the next page with the same id,
 * latitude and longitude. The presenter reports back through hideLoading and onError, which stop
 * the spinner and swap in the retry view.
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
import com.mivivex.live.R;
import com.mivivex.live.app.loadmore.CustomLoadMoreView;
import com.mivivex.live.app.loadmore.EmptyAndError;
import com.mivivex.live.di.component.DaggerShopListComponent;
import com.mivivex.live.mvp.contract.ShopListContract;
import com.mivivex.live.mvp.presenter.ShopListPresenter;
import com.mivivex.live.mvp.ui.adapter.ShopListAdapter;

import javax.inject.Inject;

/**
 * Describe:分类/标签下的店铺列表
 */
public class ShopListActivity extends BaseActivity<ShopListPresenter> implements ShopListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Filled by the inject call in setupActivityComponent, so initData can bind it to the list.
     */
    @Inject
    ShopListAdapter shopListAdapter;
    /**
     * Read once from the extras in initData and sent unchanged with every stores request, both
     * first page and next pages.
     */
    private String id;
    private String latitude;
    private String longitude;
    /**
     * Built once in initData and swapped in as the adapter's empty view: notDataView on every
     * refresh, errorView after onError.
     */
    private View notDataView;
    private View errorView;

    /**
     * Every value, the coordinates included, travels as a String extra; the keys must match the
     * ones initData reads back.
     */
    public static void startShopListActivity(Context context, String title, String latitude, String longitude, String id) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShopListComponent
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
        setTitle(getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        // Both empty views go into the list's parent, and tapping either runs onRefresh; the
        // no-data view gets an empty message.
        notDataView = EmptyAndError.getViewActivity(this, (ViewGroup) mRecyclerView.getParent(), "", this::onRefresh);
        errorView = EmptyAndError.getViewActivity(this, (ViewGroup) mRecyclerView.getParent(), "数据异常，点击重试", this::onRefresh);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(shopListAdapter);
        shopListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The last argument is true only from onRefresh, so scrolling to the end asks for the next
        // page rather than starting over.
        shopListAdapter.setOnLoadMoreListener(() -> mPresenter.stores(id, latitude, longitude, false), mRecyclerView);
        shopListAdapter.setOnItemClickListener((adapter, view, position) ->
                ShopDetailActivity.startShopDetailActivity(this, shopListAdapter.getItem(position).getId()));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        // Calling onRefresh directly does not start the layout's spinner, so it is turned on by
        // hand; hideLoading turns it off.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Reset before each request so that an error view left by an earlier failure is replaced
        // by the plain empty view.
        shopListAdapter.setEmptyView(notDataView);
        mPresenter.stores(id, latitude, longitude, true);
    }

    @Override
    public void hideLoading() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onError() {
        // Shows only while the list is empty; rows already loaded stay on screen.
        shopListAdapter.setEmptyView(errorView);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
