/*
 * Pairs a model that loads NearStores by latitude and longitude with a view that receives the
 * unpacked list of NearStores.DataBean through getNearStores.
 */
package com.mivivex.live.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mivivex.live.mvp.model.entity.NearStores;

import io.reactivex.Observable;

import java.util.List;

public interface NearbyCuisineMapContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void  getNearStores(List<NearStores.DataBean> dataBeans);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<NearStores> nearStores(double latitude,double longitude);
    }
}
