/*
 * Posts a review with photos for a shop. The API token is read from the default SPUtils store
 * instead of being taken as a parameter. Loading is shown before the request and hidden in
 * doFinally. The reply's message is always shown, and transport errors go to RxErrorHandler.
 */
package com.mivivex.live.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.CommentContract;
import com.mivivex.live.mvp.model.entity.AddEvaluation;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CommentPresenter(CommentContract.Model model, CommentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * score is 0-10 (stars x 2); success shows the server's message and closes the screen.
     */
    public void evaluations(List<File> files, String comment, int score, String storeId) {
        mRootView.showLoading();
        // The token is read at call time, so a token saved after this presenter was created is
        // still used. The file list is passed to the model unchanged.
        mModel.evaluations(files, comment, score, storeId, SPUtils.getInstance().getString("api_token"), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<AddEvaluation>(mErrorHandler) {
                    @Override
                    public void onNext(AddEvaluation reply) {
                        // The message is shown before the code is checked, so a failed post keeps
                        // the screen open and shows the server's explanation.
                        mRootView.showMessage(reply.getMessage());
                        if (reply.getCode() == 200) {
                            mRootView.killMyself();
                        }
                    }
                });
    }
}
