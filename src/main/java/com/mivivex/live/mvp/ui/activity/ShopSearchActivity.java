/*
 * Lists shops that match a search query passed in by the launcher, with pull-to-refresh, paged
 * loading and empty or error placeholders. initData wires the injected adapter to the recycler and
 * starts the first load through onRefresh, which asks the presenter for results. Scrolling to the
 * end asks for more with the same query. The presenter reports back through hideLoading, which
 * stops the spinner, and through onError, which swaps in the retry view. Tapping a row opens that
 * shop's detail screen by its id.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.loadmore.CustomLoadMoreView;
import com.mivivex.live.app.loadmore.EmptyAndError;
import com.mivivex.live.di.component.DaggerShopSearchComponent;
import com.mivivex.live.mvp.contract.ShopSearchContract;
import com.mivivex.live.mvp.presenter.ShopSearchPresenter;
import com.mivivex.live.mvp.ui.adapter.ShopListAdapter;

import javax.inject.Inject;

public class ShopSearchActivity extends BaseActivity<ShopSearchPresenter> implements ShopSearchContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Inject
    ShopListAdapter shopListAdapter;
    /**
     * Search text from the intent, reused unchanged for every refresh and load-more request.
     */
    private String query;
    private View notDataView;
    private View errorView;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_search;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShopSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        query = getIntent().getStringExtra("query");
        // Must run after binding, because both placeholder views are inflated into the recycler's
        // parent.
        initRecycle();
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(shopListAdapter);
        shopListAdapter.setLoadMoreView(new CustomLoadMoreView());
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.
                getColor(this, R.color.colorAccent));
        // The spinner is shown before the first request and stays on until hideLoading is called.
        swipeLayout.setRefreshing(true);
        shopListAdapter.setOnLoadMoreListener(() -> {
            // Load-more passes false, whereas a pull or a placeholder tap passes true through
            // onRefresh; the flag is the only difference between the two requests.
            mPresenter.stores(query, false);
        }, mRecyclerView);

        onRefresh();
        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopDetailActivity.startShopDetailActivity(
                        ShopSearchActivity.this, shopListAdapter.getItem(position).getId());
            }
        });

    }


    private void initRecycle() {
        // The empty view carries no message, while the error view asks the user to retry; tapping
        // either one reruns onRefresh.
        notDataView = EmptyAndError.getViewActivity(
                this, (ViewGroup) mRecyclerView.getParent(), "", () -> {
                    onRefresh();
                });
        errorView = EmptyAndError.getViewActivity(
                this, (ViewGroup) mRecyclerView.getParent(), "数据异常，点击重试", () -> {
                    onRefresh();
                });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onError() {
        // This only replaces the placeholder; the adapter shows it only while it holds no rows.
        shopListAdapter.setEmptyView(errorView);
    }

    @Override
    public void onRefresh() {
        // The no-data view is restored first, so a refresh that follows an error stops showing the
        // retry message.
        shopListAdapter.setEmptyView(notDataView);
        mPresenter.stores(query, true);
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the recycler's view holders before the base class tears the activity down.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
        super.onDestroy();
    }

    public static void startShopSearchActivity(Context context, String title, String query) {
        Intent intent = new Intent(context, ShopSearchActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("query", query);
        context.startActivity(intent);
    }


}
