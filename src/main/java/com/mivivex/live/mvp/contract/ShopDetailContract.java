/*
 * Pairs a model that loads a store's detail for a user, adds or removes it as a favorite and
 * fetches WechatMobileApp data with a view receiving each result.
 */
package com.mivivex.live.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mivivex.live.mvp.model.entity.CurJson;
import com.mivivex.live.mvp.model.entity.ShopDetial;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;

import io.reactivex.Observable;

public interface ShopDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
        void getSuccess(ShopDetial.DataBean dataBeans);
        /**
         * Takes the favorite state as a String rather than a boolean.
         */
        void setCollect(String favorites);
        void getWeChat(WechatMobileApp.DataBean dataBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ShopDetial> storeDetail(String id,String userId);
        /**
         * Adding and removing a favorite take the same arguments and both return CurJson.
         */
        Observable<CurJson> setFavorites(String userId,String shop);
        Observable<CurJson> unFavorites(String userId,String shop);
        Observable<WechatMobileApp> wechatMobileApp();
    }
}
