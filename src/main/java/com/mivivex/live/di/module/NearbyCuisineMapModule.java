/*
 * Declares a fragment-scoped empty list of map MarkerOptions and binds NearbyCuisineMapModel as
 * the map contract's model. The binding key is ArrayList, not List, so injection points must
 * request ArrayList<MarkerOptions>.
 */
package com.mivivex.live.di.module;

import com.amap.api.maps.model.MarkerOptions;
import com.jess.arms.di.scope.FragmentScope;
import com.mivivex.live.mvp.contract.NearbyCuisineMapContract;
import com.mivivex.live.mvp.model.NearbyCuisineMapModel;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public abstract class NearbyCuisineMapModule {
    @FragmentScope
    @Provides
    static ArrayList<MarkerOptions> provideMarkerOptions(){
        return new ArrayList<>();
    }
    @Binds
    abstract NearbyCuisineMapContract.Model bindNearbyCuisineMapModel(NearbyCuisineMapModel model);
}
