/*
 * Fragment showing a paged article list with pull-to-refresh. The Dagger component built in
 * setupFragmentComponent injects the presenter and the adapter. Pull-to-refresh calls
 * article(true) on the presenter and load-more calls article(false). The presenter reports back
 * through hideLoading, which stops the spinner, and through onError, which swaps in a retry
 * placeholder. initData sizes a status-bar spacer, builds the placeholders, wires the list and
 * starts the first load. Tapping a row opens the article detail screen for that row's id.
 */
package com.mivivex.live.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.loadmore.CustomLoadMoreView;
import com.mivivex.live.app.loadmore.EmptyAndError;
import com.mivivex.live.di.component.DaggerArticleComponent;
import com.mivivex.live.mvp.contract.ArticleContract;
import com.mivivex.live.mvp.presenter.ArticlePresenter;
import com.mivivex.live.mvp.ui.activity.ArticleDActivity;
import com.mivivex.live.mvp.ui.adapter.ArticleAdapter;

import javax.inject.Inject;

/**
 * ================================================
 * view层（V）
 * ================================================
 */
public class ArticleFragment extends BaseFragment<ArticlePresenter> implements ArticleContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.viewBar)
    View viewBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Inject
    ArticleAdapter articleAdapter;

    /**
     * Both placeholders are built once in initRecycle. The one set as the adapter's empty view
     * decides what appears when the list has no rows.
     */
    private View notDataView;
    private View errorView;
    public static ArticleFragment newInstance() {
        ArticleFragment fragment = new ArticleFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerArticleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * The inflated root is cached so the fragment reuses the same view tree when its view is
     * recreated.
     */
    private View mInflate;
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mInflate==null) {
            mInflate = inflater.inflate(R.layout.fragment_article, container, false);
        }
        // A view can have only one parent. The cached root may still be attached to an earlier
        // container, and returning it without detaching it first would make the new attach throw
        // IllegalStateException.
        ViewGroup mViewGroup = (ViewGroup) mInflate.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mInflate);
        }
        return mInflate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        // The spacer is made exactly as tall as the status bar, so the content below starts under
        // the bar rather than behind it.
        layoutParams.height= BarUtils.getStatusBarHeight();
        viewBar.setLayoutParams(layoutParams);

        // This has to run after the views are bound, because it uses mRecyclerView's parent as the
        // container for the placeholders.
        initRecycle();

        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(articleAdapter);
        articleAdapter.setLoadMoreView(new CustomLoadMoreView());
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorAccent));
        // The spinner is shown at once for the first load. setRefreshing does not fire the refresh
        // listener, so onRefresh is called directly below to start the request.
        swipeLayout.setRefreshing(true);

        articleAdapter.setOnLoadMoreListener(() -> mPresenter.article(false), mRecyclerView);

        onRefresh();

        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The numeric id is turned into a String by concatenating it with "" because the
                // detail screen takes a String.
                ArticleDActivity.startArticleDActivity(mContext,articleAdapter.getItem(i).getId()+"");
            }
        });

    }


    private void initRecycle() {
        notDataView = EmptyAndError.getViewFragment(ArticleFragment.this, (ViewGroup) mRecyclerView.getParent(),"", () -> onRefresh());
        // This text means "Data error, tap to retry". Both placeholders rerun onRefresh when
        // tapped.
        errorView=EmptyAndError.getViewFragment(ArticleFragment.this, (ViewGroup) mRecyclerView.getParent(),"数据异常，点击重试", () -> onRefresh());
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {
        // This is the only place that stops the spinner.
        swipeLayout.setRefreshing(false);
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

    }
    @Override
    public void onRefresh() {
        // The empty view goes back to the no-data placeholder before each refresh, so an earlier
        // error placeholder does not stay after a successful reload. onError sets the error
        // placeholder again if the request fails.
        articleAdapter.setEmptyView(notDataView);
        mPresenter.article(true);
    }

    @Override
    public void onError() {
        articleAdapter.setEmptyView(errorView);
    }

    @Override
    public void onDestroyView() {
        DefaultAdapter.releaseAllHolder(mRecyclerView);//super.onDestroyView()之前调用该方法
        super.onDestroyView();
    }
}
