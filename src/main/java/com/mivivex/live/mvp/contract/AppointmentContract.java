/*
 * Declares the view and model pair for booking a seat: the model returns a SeatReservations stream
 * and the view gets that result through seatSuccess.
 */
package com.mivivex.live.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mivivex.live.mvp.model.entity.SeatReservations;

import io.reactivex.Observable;

public interface AppointmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void seatSuccess(SeatReservations seatReservations);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Every field, even the reservation time and people count, is typed as a String.
         */
        Observable<SeatReservations> seatReservations(String shop_id,  String reservation_time, String reservation_people, String user_name, String user_phone, String remarks,String user_id);
    }
}
