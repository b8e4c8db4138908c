/*
 * Fragment listing saved shops with pull-to-refresh and paging. Loading depends on the "api_token"
 * value in shared preferences. onRefresh checks the token: if it is present, the presenter is
 * asked for the first page with it; if it is absent, a login placeholder is shown, the list is
 * emptied and the spinner is stopped without any request. Event-bus messages tagged
 * "loginSuccess", "exit" and "collect" each rerun onRefresh. Tapping a row opens the shop detail
 * screen for that row's store id.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.loadmore.CustomLoadMoreView;
import com.mivivex.live.app.loadmore.EmptyAndError;
import com.mivivex.live.di.component.DaggerCollectionComponent;
import com.mivivex.live.mvp.contract.CollectionContract;
import com.mivivex.live.mvp.model.entity.Favorites;
import com.mivivex.live.mvp.presenter.CollectionPresenter;
import com.mivivex.live.mvp.ui.activity.LoginActivity;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;
import com.mivivex.live.mvp.ui.adapter.CollectionAdapter;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * ================================================
 * view层（V）
 * ================================================
 */
public class CollectionFragment extends BaseFragment<CollectionPresenter> implements CollectionContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.viewBar)
    View viewBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Inject
    CollectionAdapter collectionAdapter;

    private View notDataView;
    private View errorView;
    /**
     * This placeholder is shown when there is no token. Tapping it opens the login screen instead
     * of retrying.
     */
    private View unLoginView;

    /**
     * This injected list is emptied and given to the adapter to clear the rows when there is no
     * token.
     */
    @Inject
    List<Favorites.DataBean> dataBeans;

    public static CollectionFragment newInstance() {
        CollectionFragment fragment = new CollectionFragment();
        return fragment;

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCollectionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    private View mInflate;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mInflate == null) {
            mInflate = inflater.inflate(R.layout.fragment_collection, container, false);
        }
        // The cached root is detached from any old parent before reuse, because a view can have
        // only one parent.
        ViewGroup mViewGroup = (ViewGroup) mInflate.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mInflate);
        }
        return mInflate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        viewBar.setLayoutParams(layoutParams);

        initRecycle();

        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(collectionAdapter);
        collectionAdapter.setLoadMoreView(new CustomLoadMoreView());
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorAccent));
        swipeLayout.setRefreshing(true);

        // The token is read again on each load-more rather than captured once, so a page request
        // always uses the currently stored value. false marks load-more, and onRefresh passes
        // true.
        collectionAdapter.setOnLoadMoreListener(() -> mPresenter.article(SPUtils.getInstance().getString("api_token"), false), mRecyclerView);

        onRefresh();

        collectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The detail screen is opened by the nested store's id, not by the row's own id.
                ShopDetailActivity.startShopDetailActivity(mContext, collectionAdapter.getItem(i).getStore().getId() + "");
            }
        });

    }


    private void initRecycle() {
        notDataView = EmptyAndError.getViewFragment(CollectionFragment.this, (ViewGroup) mRecyclerView.getParent(), "", () -> onRefresh());
        errorView = EmptyAndError.getViewFragment(CollectionFragment.this, (ViewGroup) mRecyclerView.getParent(), "数据异常，点击重试", () -> onRefresh());
        unLoginView = EmptyAndError.getUnLoginFragment(CollectionFragment.this, (ViewGroup) mRecyclerView.getParent(), () -> {
            LoginActivity.startLoginActivity(mContext);

        });

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {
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
        // TextUtils.isEmpty treats a null token and an empty one the same, so both take the
        // logged-out branch.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("api_token"))) {
            collectionAdapter.setEmptyView(notDataView);
            mPresenter.article(SPUtils.getInstance().getString("api_token"), true);
        } else {
            collectionAdapter.setEmptyView(unLoginView);
            // Emptying the list and setting it as the adapter's data removes rows left from an
            // earlier load, so the login placeholder becomes visible.
            dataBeans.clear();
            collectionAdapter.setNewData(dataBeans);
            // This branch starts no request, so the spinner is stopped here directly.
            swipeLayout.setRefreshing(false);
        }

    }

    @Override
    public void onError() {
        collectionAdapter.setEmptyView(errorView);
    }

    /**
     * The String payload of each event is ignored. Only the tag matters, and every one of the
     * three tags triggers the same full refresh.
     */
    @Subscriber(tag = "loginSuccess")
    private void loginSuccess(String str) {
        onRefresh();

    }

    @Subscriber(tag = "exit")
    private void exit(String str) {
        onRefresh();
    }

    @Subscriber(tag = "collect")
    private void collect(String str) {
        onRefresh();
    }


    @Override
    public void onDestroyView() {
        DefaultAdapter.releaseAllHolder(mRecyclerView);//super.onDestroyView()之前调用该方法
        super.onDestroyView();
    }

}
