/*
 * Home screen that shows a banner header above a four-column grid of eight fixed category tiles,
 * and pull-to-refresh reloads only the banners through the presenter. Results come back through
 * view callbacks: loadData fills the banner and rebinds the tiles, hotTags builds and opens the
 * search popup, and getAddress followed by getCity turn a device location into an offer to switch
 * city. The chosen city lives in SPUtils under city_id, city_name and city_name_en, and the header
 * texts are re-read from there at start, after a confirmed switch and on the change_city event.
 * Location is started only in permissionSuccess, and its result reaches the presenter through
 * onLocationChanged.
 */
package com.mivivex.live.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.dialog.SearchShopPopupView;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.di.component.DaggerMainNewComponent;
import com.mivivex.live.mvp.contract.MainNewContract;
import com.mivivex.live.mvp.model.entity.Banners;
import com.mivivex.live.mvp.model.entity.CitiesBean;
import com.mivivex.live.mvp.model.entity.GetAddress;
import com.mivivex.live.mvp.model.entity.HotTags;
import com.mivivex.live.mvp.model.entity.MyItem;
import com.mivivex.live.mvp.presenter.MainNewPresenter;
import com.mivivex.live.mvp.ui.activity.MyWebViewActivity;
import com.mivivex.live.mvp.ui.activity.CityPickActivity;
import com.mivivex.live.mvp.ui.activity.HotTagsActivity;
import com.mivivex.live.mvp.ui.activity.NearbyCuisineActivity;
import com.mivivex.live.mvp.ui.activity.ShopDetailActivity;
import com.mivivex.live.mvp.ui.activity.ShopListActivity;
import com.mivivex.live.mvp.ui.adapter.MainAdapter;
import com.mivivex.live.mvp.ui.adapter.MainImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.simple.eventbus.Subscriber;

/**
 * One object receives presenter results, refresh gestures and location fixes, because it is the
 * contract view, the swipe listener and the location listener at once.
 */
public class MainNewFragment extends BaseFragment<MainNewPresenter> implements MainNewContract.View, SwipeRefreshLayout.OnRefreshListener, AMapLocationListener {


    @BindView(R.id.viewBar)
    View viewBar;
    @BindView(R.id.viewTitle)
    View viewTitle;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * These four fields are filled by MainNewFragment_MembersInjector during
     * setupFragmentComponent. onDestroy nulls the permission helper, the location client and the
     * option.
     */
    @Inject
    RxPermissions mRxPermissions;
    @Inject
    AMapLocationClient aMapLocationClient;
    @Inject
    AMapLocationClientOption mLocationOption;
    @Inject
    LoadingDialog loadingDialog;
    private View mInflate;
    private MainAdapter mainAdapter;
    private Banner mBanner;
    /**
     * Banners from the last loadData. The field stays null until then, and the banner click
     * handler checks for that before indexing into it.
     */
    private List<Banners.DataBean> dataBeans;
    /**
     * Backing list shared with mainAdapter. Its order must match the cases in the tile click
     * switch in initData.
     */
    private List<MyItem> myItems = new ArrayList<>();

    /**
     * Created only in hotTags. A search click reuses it once hotBeans is non-empty.
     */
    private SearchShopPopupView searchShopPopupView;
    /**
     * Cached hot tags. While the list is empty, a search click fetches the tags instead of opening
     * the popup.
     */
    private List<HotTags.DataBean> hotBeans = new ArrayList<>();

    public static MainNewFragment newInstance() {
        MainNewFragment fragment = new MainNewFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across calls so a re-created view reuses it. It is detached
        // from any old parent first, because a view that still has a parent cannot be added again.
        if (mInflate == null) {
            mInflate = inflater.inflate(R.layout.fragment_main, container, false);
        }
        ViewGroup parent = (ViewGroup) mInflate.getParent();
        if (parent != null) {
            parent.removeView(mInflate);
        }
        return mInflate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sizes the placeholder bar to the status bar height so the title row sits below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        viewBar.setLayoutParams(layoutParams);

        textAddress.setText(SPUtils.getInstance().getString("city_name"));
        textTitle.setText(String.format("%s美食", SPUtils.getInstance().getString("city_name")));

        ArmsUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(mContext, 4));
        mainAdapter = new MainAdapter(R.layout.item_main, myItems);
        mRecyclerView.setAdapter(mainAdapter);
        // The adapter must exist before this call, because initHeader adds the banner header to
        // mainAdapter.
        initHeader();

        // Clearing first keeps exactly eight tiles if initData runs again. Tiles 0 to 7 here match
        // cases 0 to 7 in the click switch below.
        myItems.clear();
        myItems.add(new MyItem("中餐馆", R.mipmap.index_icon_10,0));
        myItems.add(new MyItem("其它餐厅", R.mipmap.index_icon_qtct,0));
        myItems.add(new MyItem("咖啡小吃", R.mipmap.index_icon_kf,0));
        myItems.add(new MyItem("酒吧夜店", R.mipmap.index_icon_yd,0));
        myItems.add(new MyItem("亚洲超市", R.mipmap.index_icon_yc,0));
        myItems.add(new MyItem("附近美食", R.mipmap.index_icon_5,0));
        myItems.add(new MyItem("热门标签", R.mipmap.index_icon_4,0));
        myItems.add(new MyItem("商户入驻", R.mipmap.index_icon_11,0));

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorAccent));
        // Shows the spinner and loads banners right away. hideLoading turns the spinner off again.
        swipeLayout.setRefreshing(true);
        onRefresh();
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tiles 0 to 2 pass their own title both as the name and as the last argument.
                // Tiles 3 and 4 pass a shorter fixed keyword as the last argument. Tiles 5 to 7
                // open other screens, and the last of these opens a web page titled with the tile
                // text.
                switch (position) {
                    case 0:
                        ShopListActivity.startShopListActivity(mContext,myItems.get(position).getTitle(),"","",myItems.get(position).getTitle());
                        break;
                    case 1:
                        ShopListActivity.startShopListActivity(mContext,myItems.get(position).getTitle(),"","",myItems.get(position).getTitle());
                        break;
                    case 2:
                        ShopListActivity.startShopListActivity(mContext,myItems.get(position).getTitle(),"","",myItems.get(position).getTitle());
                        break;
                    case 3:
                        ShopListActivity.startShopListActivity(mContext,myItems.get(position).getTitle(),"","","酒吧");
                        break;
                    case 4:
                        ShopListActivity.startShopListActivity(mContext,myItems.get(position).getTitle(),"","","超市");
                        break;
                    case 5:
                        NearbyCuisineActivity.startNearbyCuisineActivity(mContext);
                        break;
                    case 6:
                        HotTagsActivity.startHotTagsActivity(mContext);
                        break;
                    case 7:
                        MyWebViewActivity.startMyWebViewActivity(mContext,myItems.get(position).getTitle(),"https://live.foodguide.example/store/check-in",0);
                        break;
                }
            }
        });

        // This only wires the listener and the options. No location request starts until
        // permissionSuccess.
        aMapLocationClient.setLocationListener(this);
        aMapLocationClient.setLocationOption(mLocationOption);



        mPresenter.requestUsers();
    }

    /**
     * Builds the banner header. Banner clicks do nothing until loadData sets dataBeans.
     */
    private void initHeader() {
        View header = getLayoutInflater().inflate(R.layout.view_header_main, (ViewGroup) mRecyclerView.getParent(), false);
        mBanner = header.findViewById(R.id.banner);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                if(dataBeans!=null){
                    // The numeric banner id is turned into a string by appending an empty string.
                    ShopDetailActivity.startShopDetailActivity(mContext,dataBeans.get(position).getBanner().getId()+"");
                }
            }
        });
        mainAdapter.addHeaderView(header);
    }

    /**
     * Ends both the pull-to-refresh spinner and the loading dialog, whichever of them was showing.
     */
    @Override
    public void hideLoading() {
        swipeLayout.setRefreshing(false);
        loadingDialog.dismissDialog();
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

    /**
     * Search needs hot tags. On a click with none cached, it shows the dialog and requests them,
     * and hotTags opens the popup when they arrive. Later clicks open the existing popup directly.
     */
    @OnClick({R.id.viewAddress, R.id.viewSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewAddress:

                CityPickActivity.startCityPickActivity(mContext);
                break;
            case R.id.viewSearch:
                if(hotBeans.size()==0){
                    loadingDialog.setDialog(mContext,"");
                    mPresenter.hotTags();
                }else{
                    new XPopup.Builder(mContext)
                            .atView(viewTitle)
                            .asCustom(searchShopPopupView)
                            .show();
                }

                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroy() {
        // Holders are released before super.onDestroy. The location client is destroyed afterwards
        // and its field is nulled, so nothing may use it after this.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
        super.onDestroy();
        this.mRxPermissions = null;
        aMapLocationClient.onDestroy();
        this.aMapLocationClient = null;
        this.mLocationOption = null;
    }

    /**
     * Titles are added in the same order as the images, so slide i shows title i, and the click
     * handler's dataBeans.get(i) refers to the same entry. With three banners, the list holds
     * three titles, and each slide stays for 5000 ms.
     */
    @Override
    public void loadData(List<Banners.DataBean> dataBeans) {

        this.dataBeans = dataBeans;

        mBanner.setBannerStyle(5);
        List<String> list = new ArrayList<>();
        for (Banners.DataBean bean:dataBeans) {
            list.add(bean.getBanner().getTitle());
        }
        mBanner.setBannerTitles(list);
        mBanner.setDelayTime(5000);
        mBanner.setImageLoader(new MainImageLoader());
        mBanner.setImages(dataBeans);
        mBanner.start();

        // Rebinds the local tile list as part of the refresh result.
        mainAdapter.setNewData(myItems);


    }

    /**
     * Replaces the cache and builds a new popup over it on every call, then opens the popup
     * anchored to the title view.
     */
    @Override
    public void hotTags(List<HotTags.DataBean> beans) {
        hotBeans.clear();
        hotBeans.addAll(beans);
         searchShopPopupView = new SearchShopPopupView(mContext, hotBeans);
        new XPopup.Builder(mContext)
                .atView(viewTitle)
                .asCustom(searchShopPopupView)
                .show();
    }

    @Override
    public void getAddress(GetAddress.ResultBean bean) {
        // Remembers the English name from the lookup for getCity. The city list is requested only
        // when that name is non-empty and differs from the stored city_name_en.
        locationCity = bean.getAddress_component().getAd_level_3();

        if(!TextUtils.isEmpty(locationCity)&&!locationCity.equals(SPUtils.getInstance().getString("city_name_en"))){
            mPresenter.cities();
        }

    }

    @Override
    public RxPermissions getRxPermissions() {
        LogUtils.e("mRxPermissions",mRxPermissions);
        return mRxPermissions;
    }

    @Override
    public void permissionSuccess() {
        loadingDialog.setDialog(mContext,"定位中..");
        // The loading dialog shown here is closed first thing in onLocationChanged.
        aMapLocationClient.startLocation();
    }

    @Override
    public void permissionFail(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Compares each city's English name with locationCity. Every matching entry opens its own
     * confirm dialog. Confirming stores that city's id and both names and updates the two header
     * texts, so the next getAddress compares against the new city.
     */
    @Override
    public void getCity(List<CitiesBean> beans) {
        for (CitiesBean citiesBean:beans){
            if(citiesBean.getName_en().equals(locationCity)){
                String content = "定位到您在"+citiesBean.getName_cn()+",是否切换至该城市进行寻味?";
                new XPopup.Builder(mContext)
                        .asConfirm("提示",content, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                SPUtils.getInstance().put("city_id",citiesBean.getId()+"");
                                SPUtils.getInstance().put("city_name",citiesBean.getName_cn());
                                SPUtils.getInstance().put("city_name_en",citiesBean.getName_en());
                                textAddress.setText(citiesBean.getName_cn());
                                textTitle.setText(String.format("%s美食", citiesBean.getName_cn()));
                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Only the banners are reloaded. The tiles are local data and are rebound in loadData.
     */
    @Override
    public void onRefresh() {
        mPresenter.getBanners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started and is paired with stopAutoPlay in
        // onStop.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    /**
     * English city name from the last reverse lookup. It is set in getAddress and read in getCity.
     */
    private String locationCity;

    /**
     * Event bus handler. The payload is not used, and the header is rebuilt from the stored
     * city_name instead.
     */
    @Subscriber(tag = "change_city")
    private void changeCity(String cityName){
        textAddress.setText(SPUtils.getInstance().getString("city_name"));
        textTitle.setText(String.format("%s美食", SPUtils.getInstance().getString("city_name")));
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The dialog is closed before any checks, so even a null location clears it. A null
        // location does nothing else.
        loadingDialog.dismissDialog();
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                // 腾讯地图使用  和高德地图有点不同 这仅是其中一个域名的切换
                RetrofitUrlManager.getInstance().putDomain("qq_map", "https://apis.map.qq.com");

                // The qq_map domain is registered just before this call, so the reverse lookup
                // request resolves against that host.
                mPresenter.getAddress(aMapLocation.getLatitude(), aMapLocation.getLongitude() );

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                ToastUtils.showShort("定位失败");
                // Any error code other than 0 ends here, with a short toast and a log line that
                // carries the code and its info.
                LogUtils.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
