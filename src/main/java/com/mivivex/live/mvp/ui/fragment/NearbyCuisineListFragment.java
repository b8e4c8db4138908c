/*
 * Lists shops near the latitude and longitude given to newInstance, which are stored as fragment
 * arguments. initData sets up the list, opens a shop's detail page on tap and makes one nearStores
 * request with the stored coordinates. The presenter fills the injected adapter; there is no
 * refresh or paging here.
 */
package com.mivivex.live.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.Constants;
import com.mivivex.live.di.component.DaggerNearbyCuisineListComponent;
import com.mivivex.live.mvp.contract.NearbyCuisineListContract;
import com.mivivex.live.mvp.presenter.NearbyCuisineListPresenter;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;
import com.mivivex.live.mvp.ui.adapter.NearbyCuisineListAdapter;

import javax.inject.Inject;

/**
 * 附近美食列表: the shops nearest first around the latitude and longitude in the arguments.
 */
public class NearbyCuisineListFragment extends BaseFragment<NearbyCuisineListPresenter> implements NearbyCuisineListContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Injected in setupFragmentComponent and attached to the list in initData.
     */
    @Inject
    NearbyCuisineListAdapter nearbyCuisineListAdapter;

    /**
     * Coordinates are kept in the arguments Bundle so they survive the fragment being recreated.
     */
    public static NearbyCuisineListFragment newInstance(double latitude, double longitude) {
        NearbyCuisineListFragment fragment = new NearbyCuisineListFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble(Constants.IntentKey.LATITUDE, latitude);
        bundle.putDouble(Constants.IntentKey.LONGITUDE, longitude);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNearbyCuisineListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearby_cuisine_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(nearbyCuisineListAdapter);
        // The detail page is opened with the tapped row's shop id.
        nearbyCuisineListAdapter.setOnItemClickListener((adapter, view, i) ->
                ShopDetailActivity.startShopDetailActivity(mContext, nearbyCuisineListAdapter.getItem(i).getId()));
        // Needs the arguments set by newInstance; a fragment built any other way gets null here
        // and throws.
        mPresenter.nearStores(getArguments().getDouble(Constants.IntentKey.LATITUDE), getArguments().getDouble(Constants.IntentKey.LONGITUDE));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
