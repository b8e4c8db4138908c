/*
 * City picker: it loads the city list through CityPickPresenter, groups it under letters and shows
 * it in a RecyclerView, with pull to refresh and a search popup. Dagger injects the letter array,
 * both lists, the adapter and the popup. initData then wires the RecyclerView and the swipe layout
 * and starts the first load. The presenter delivers results to getCity, which refills the injected
 * lists in place before notifying the adapter, and hideLoading stops the spinner. An event tagged
 * change_city closes the screen.
 */
package com.mivivex.live.mvp.ui.activity;

import android.app.Activity;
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.dialog.SearchCityPopupView;
import com.mivivex.live.app.loadmore.EmptyAndError;
import com.mivivex.live.app.utils.PinyinUtils;
import com.mivivex.live.di.component.DaggerCityPickComponent;
import com.mivivex.live.mvp.contract.CityPickContract;
import com.mivivex.live.mvp.model.entity.CitiesBean;
import com.mivivex.live.mvp.model.entity.CityWithLetter;
import com.mivivex.live.mvp.presenter.CityPickPresenter;
import com.mivivex.live.mvp.ui.adapter.CityPickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class CityPickActivity extends BaseActivity<CityPickPresenter> implements CityPickContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.viewTitle)
    LinearLayout viewTitle;

    /**
     * Empty or error view for the adapter; its retry callback calls onRefresh to load again.
     */
    private View notDataView;

    /**
     * Grouping letters; groups appear in this array's order, and only these letters form groups.
     */
    @Inject
    String[] upper;
    @Inject
    List<CityWithLetter> cityWithLetters;
    @Inject
    List<CitiesBean> citiesBeans;
    @Inject
    CityPickAdapter cityPickAdapter;
    @Inject
    SearchCityPopupView searchCityPopupView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCityPickComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_city_pick;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("切换城市");
        // Must run before setEmptyView so notDataView is not null; it also needs mRecyclerView
        // already bound, since it uses its parent.
        initRecycle();
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(cityPickAdapter);
        cityPickAdapter.setEmptyView(notDataView);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this,R.color.colorAccent));
        // Calling onRefresh directly does not show the swipe indicator, so it is switched on here
        // for the first load, and hideLoading turns it off.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycle() {
        notDataView = EmptyAndError.getViewActivity(this, (ViewGroup) mRecyclerView.getParent(), "", () -> {
            onRefresh();
        });
    }

    /**
     * Left empty because the swipe layout's own indicator shows progress.
     */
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
        finish();
    }

    /**
     * Cities are grouped by testing, for each letter in upper, every city's name_cn first pinyin
     * letter, so the cost is letters times cities. Empty groups are skipped, and cities keep their
     * order from data within a group. For example, if the letter for both 北京 and 保定 is "B", they
     * form one B group in input order. A city whose letter is not in upper stays in citiesBeans
     * but appears in no group.
     */
    @Override
    public void getCity(List<CitiesBean> data) {
        // The lists are refilled rather than reassigned, so objects already holding them, such as
        // the adapter, see the new contents.
        citiesBeans.clear();
        citiesBeans.addAll(data);

        // Group cities by the first pinyin letter of their Chinese name
        cityWithLetters.clear();
        for (int i = 0; i < upper.length; i++) {
            List<CitiesBean> newData = new ArrayList<>();
            for (CitiesBean cities : data){
                if(upper[i].equals(PinyinUtils.getPinyinFirstLetter(cities.getName_cn()))){
                    newData.add(cities);
                }
            }
            if(newData.size()>0) cityWithLetters.add(new CityWithLetter(upper[i],newData));
        }
        // One full refresh after all groups are built, rather than a refresh per group.
        cityPickAdapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRefresh() {
        mPresenter.cities();
    }

    public static void startCityPickActivity(Context context){
        context.startActivity(new Intent(context,CityPickActivity.class));
    }

    @OnClick(R.id.editSearch)
    public void onViewClicked() {
        new XPopup.Builder(this)
                .atView(viewTitle)
                .autoOpenSoftInput(true)
                .asCustom(searchCityPopupView)
                .show();
    }


    @Override
    public void onDestroy() {
        // Lets DefaultAdapter release the view holders while mRecyclerView is still set, before
        // the base class tears down.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
        super.onDestroy();
    }

    /**
     * Runs for events tagged change_city; the city name is ignored, and the picker only closes.
     */
    @Subscriber(tag = "change_city")
    private void changeCity(String name){
        finish();
    }
}
