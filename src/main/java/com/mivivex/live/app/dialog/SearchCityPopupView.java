/*
 * Shows a search box above a city list: each edit refilters the full list passed to the
 * constructor into searchBeans, which the adapter displays, and tapping a result saves that city
 * as the current one in shared preferences and announces the change on the event bus. searchBeans
 * is shared by the adapter and both listeners, so it is changed in place rather than replaced.
 */
package com.mivivex.live.app.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.CitiesBean;
import com.mivivex.live.mvp.ui.adapter.CitySearchAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SearchCityPopupView extends PartShadowPopupView {
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.listCity)
    ListView listCity;
    /**
     * This same list instance is handed to the adapter in onCreate, which is why the filter clears
     * and refills it instead of assigning a new list.
     */
    private List<CitiesBean> searchBeans = new ArrayList<>();
    private CitySearchAdapter citySearchAdapter;
    private List<CitiesBean> citiesBeans;

    public SearchCityPopupView(@NonNull Context context, List<CitiesBean> citiesBeans) {
        super(context);
        this.citiesBeans = citiesBeans;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_city_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        citySearchAdapter = new CitySearchAdapter(getContext(), R.layout.item_city_pick_search, searchBeans);
        listCity.setAdapter(citySearchAdapter);
        listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city is read from searchBeans at the tapped position, so it must be the
                // filtered list the adapter is showing, not citiesBeans.
                dismiss();
                //当前城市
                SPUtils.getInstance().put("city_id", "" + searchBeans.get(position).getId());
                SPUtils.getInstance().put("city_name", searchBeans.get(position).getName_cn());
                SPUtils.getInstance().put("city_name_en", searchBeans.get(position).getName_en());
                EventBus.getDefault().post("", "change_city");
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing first means an empty box shows no results rather than the whole list;
                // otherwise a city matches when the typed text appears anywhere in its Chinese
                // name, so a single typed character returns every name containing it.
                searchBeans.clear();
                if (s.length() > 0) {
                    for (CitiesBean bean : citiesBeans) {
                        if (bean.getName_cn().contains(s.toString())) {
                            searchBeans.add(bean);
                        }
                    }
                }
                // The adapter is told only after the list is fully rebuilt, so it never renders a
                // half-filled list.
                citySearchAdapter.notifyDataSetChanged();
            }
        });
    }
}
