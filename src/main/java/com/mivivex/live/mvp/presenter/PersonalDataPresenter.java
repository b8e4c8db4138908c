/*
 * Reads and edits the user's profile: getUsers loads it, upAvatar uploads a new picture and
 * setUsers saves the text fields. All three run on an IO thread, handle replies on the main thread
 * and register their subscriptions with addDispose. The two writes show loading first and hide it
 * in doFinally, while getUsers touches no indicator. Successful writes post EventBus events under
 * different tags: change_pic after an avatar upload and change_data after a details save.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.PersonalDataContract;
import com.mivivex.live.mvp.model.entity.CurJson;
import com.mivivex.live.mvp.model.entity.UpAvatar;
import com.mivivex.live.mvp.model.entity.UsersMe;

import org.simple.eventbus.EventBus;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PersonalDataPresenter extends BasePresenter<PersonalDataContract.Model, PersonalDataContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PersonalDataPresenter(PersonalDataContract.Model model, PersonalDataContract.View rootView) {
        super(model, rootView);
    }

    public void getUsers(String token) {
        mModel.getUsers(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .subscribe(new ErrorHandleSubscriber<UsersMe>(mErrorHandler) {
                    @Override
                    public void onNext(UsersMe reply) {
                        if (reply.getCode() == 200) {
                            mRootView.loadData(reply.getData());
                        } else {
                            mRootView.showMessage(reply.getMessage());
                        }
                    }
                });
    }

    public void upAvatar(File file, String token) {
        mRootView.showLoading();
        mModel.upAvatar(file, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<UpAvatar>(mErrorHandler) {
                    @Override
                    public void onNext(UpAvatar reply) {
                        if (reply.getCode() == 200) {
                            // The view gets the new avatar data before the event is posted, so
                            // this screen updates whether or not anything listens to change_pic.
                            mRootView.upAvatar(reply.getData());
                            EventBus.getDefault().post("", "change_pic");
                        } else {
                            mRootView.showMessage(reply.getMessage());
                        }
                    }
                });
    }

    /**
     * 保存资料，成功后通知"我的"页刷新
     */
    public void setUsers(String nick, String signature, String year, String month, String sex, String token) {
        mRootView.showLoading();
        // All six values are sent as strings in this order, with the token last. year, month and
        // sex are not checked or converted here.
        mModel.setUsers(nick, signature, year, month, sex, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<CurJson>(mErrorHandler) {
                    @Override
                    public void onNext(CurJson reply) {
                        // The server message is shown whether or not the save worked, and the
                        // screen stays open in both cases. Only a 200 code posts the event.
                        mRootView.showMessage(reply.getMessage());
                        if (reply.getCode() == 200) {
                            EventBus.getDefault().post("", "change_data");
                        }
                    }
                });
    }
}
