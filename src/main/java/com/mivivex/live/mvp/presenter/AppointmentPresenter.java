/*
 * Sends one table booking for a shop and reports the outcome to the view. The call shows the
 * loading indicator and runs the request on the io scheduler. Back on the main thread, it hides
 * the indicator and then either calls seatSuccess with the whole reply or shows the server's
 * message.
 */
package com.mivivex.live.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.AppointmentContract;
import com.mivivex.live.mvp.model.entity.SeatReservations;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AppointmentPresenter extends BasePresenter<AppointmentContract.Model, AppointmentContract.View> {
    /**
     * Injected field; each ErrorHandleSubscriber here hands network and conversion errors to it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AppointmentPresenter(AppointmentContract.Model model, AppointmentContract.View rootView) {
        super(model, rootView);
    }

    public void seatReservations(String shopId, String time, String people, String name, String phone, String remarks) {
        // Shown before subscribing. doFinally hides it after success, server error, failure or
        // dispose alike.
        mRootView.showLoading();
        // The token is read from SPUtils' default store at each booking, so a token saved after
        // login is picked up without a new presenter.
        mModel.seatReservations(shopId, time, people, name, phone, remarks, SPUtils.getInstance().getString("api_token"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<SeatReservations>(mErrorHandler) {
                    @Override
                    public void onNext(SeatReservations reply) {
                        // Transport failures go to onError and so to RxErrorHandler. A reply with
                        // any code other than 200 is shown as a message instead.
                        if (reply.getCode() == 200) {
                            mRootView.seatSuccess(reply);
                        } else {
                            mRootView.showMessage(reply.getMessage());
                        }
                    }
                });
    }
}
