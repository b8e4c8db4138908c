/*
 * Fragment-scoped model for the main screen. It makes four independent requests: an address lookup
 * for a position, the city list, the banners and the hot tags. Each is built the same way, from
 * the ApiService the repository manager supplies.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.app.Constants;
import com.mivivex.live.mvp.contract.MainNewContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.Banners;
import com.mivivex.live.mvp.model.entity.Cities;
import com.mivivex.live.mvp.model.entity.GetAddress;
import com.mivivex.live.mvp.model.entity.HotTags;
import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MainNewModel extends BaseModel implements MainNewContract.Model {
    @Inject
    public MainNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<GetAddress> getAddress(double longitude, double latitude) {
        // The order is swapped: the parameters arrive as longitude, latitude, but the location
        // string puts latitude first, e.g. (116.4, 39.9) is sent as "39.9,116.4". The map key
        // constant goes with it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAddress(latitude + "," + longitude, Constants.QQ_MAP_KEY);
    }

    @Override
    public Observable<Cities> cities() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).cities();
    }

    @Override
    public Observable<Banners> getBanners() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBanners();
    }

    @Override
    public Observable<HotTags> hotTags() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotTags();
    }
}
