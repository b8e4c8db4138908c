/*
 * Sends a password change for the given token and reacts on the main thread. The request runs on
 * an IO thread, and its subscription is handed to addDispose. The loading indicator shown before
 * the call is hidden in doFinally, which runs on success, on error or on disposal. A 200 code
 * tells the user, broadcasts a change_data event and closes the screen. Any other code only shows
 * the server's message, and transport errors go to the injected RxErrorHandler.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.ChangePwdContract;
import com.mivivex.live.mvp.model.entity.ChangePwd;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.Model, ChangePwdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ChangePwdPresenter(ChangePwdContract.Model model, ChangePwdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 修改密码，服务端在账号已有密码时校验原密码
     */
    public void changePwd(String token, String oldPwd, String newPwd, String confirmPwd) {
        mRootView.showLoading();
        // The old password is passed last, after the new password and its confirmation, to match
        // the model's parameter order.
        mModel.changePwd(token, newPwd, confirmPwd, oldPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ChangePwd>(mErrorHandler) {
                    @Override
                    public void onNext(ChangePwd reply) {
                        if (reply.getCode() == 200) {
                            mRootView.showMessage("修改成功！");
                            // "我的"页据此重新读取 has_password
                            EventBus.getDefault().post("", "change_data");
                            // The event is posted before the screen is closed, so the broadcast
                            // still goes out while this view is finishing.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(reply.getMessage());
                        }
                    }
                });
    }
}
