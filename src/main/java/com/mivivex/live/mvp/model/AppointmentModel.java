/*
 * Sends a table booking to the server through the Retrofit ApiService obtained from the repository
 * manager. The reply comes back as an Observable.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.AppointmentContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.SeatReservations;
import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AppointmentModel extends BaseModel implements AppointmentContract.Model {
    @Inject
    public AppointmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SeatReservations> seatReservations(String shop_id, String reservation_time, String reservation_people, String user_name, String user_phone, String remarks, String user_id) {
        // All seven values are passed through unchanged and in the order declared, with no check
        // here. The request runs only when the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).seatReservations(shop_id, reservation_time, reservation_people, user_name, user_phone, remarks, user_id);
    }
}
