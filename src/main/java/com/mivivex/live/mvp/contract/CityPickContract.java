/*
 * Pairs a model that fetches Cities with a view that receives a List of CitiesBean and also hands
 * out its Activity.
 */
package com.mivivex.live.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mivivex.live.mvp.model.entity.Cities;
import com.mivivex.live.mvp.model.entity.CitiesBean;

import io.reactivex.Observable;

import java.util.List;

public interface CityPickContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
        /**
         * Takes a list of CitiesBean, not the Cities object the model emits, so the emitted Cities
         * must be turned into this list before the call.
         */
        void getCity(List<CitiesBean> beans);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<Cities> cities();
    }
}
