/*
 * Dagger module for the city picker. Per activity scope it provides two empty lists that are
 * filled later, the A–Z index letters, the adapter and the search popup. Because the scope makes
 * each list a single instance, the adapter and the popup are built on the same list objects the
 * rest of the screen fills, so entries added later show up in both.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.app.dialog.SearchCityPopupView;
import com.mivivex.live.mvp.contract.CityPickContract;
import com.mivivex.live.mvp.model.CityPickModel;
import com.mivivex.live.mvp.model.entity.CitiesBean;
import com.mivivex.live.mvp.model.entity.CityWithLetter;
import com.mivivex.live.mvp.ui.adapter.CityPickAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class CityPickModule {

    @Binds
    abstract CityPickContract.Model bindCityPickModel(CityPickModel model);

    /**
     * All cities; the search popup filters this same list.
     */
    @ActivityScope
    @Provides
    static List<CitiesBean> provideCities() {
        // Returned empty and meant to be filled in place; replacing it with a new list would leave
        // the popup holding the old one.
        return new ArrayList<>();
    }

    /**
     * The cities grouped by letter; the adapter shows this same list.
     */
    @ActivityScope
    @Provides
    static List<CityWithLetter> provideCityList() {
        // Same rule: the adapter keeps this object, so it must be filled rather than replaced.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static String[] provideLetterList() {
        // Twenty-six letters in alphabetical order, one per index entry.
        return new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    @ActivityScope
    @Provides
    static CityPickAdapter provideCollectionAdapter(List<CityWithLetter> cityWithLetters) {
        return new CityPickAdapter(cityWithLetters);
    }

    @ActivityScope
    @Provides
    static SearchCityPopupView provideSearchCity(CityPickContract.View view, List<CitiesBean> citiesBeans) {
        // Takes the activity from the bound view, so the view must already be available when this
        // is provided.
        return new SearchCityPopupView(view.getActivity(), citiesBeans);
    }
}
