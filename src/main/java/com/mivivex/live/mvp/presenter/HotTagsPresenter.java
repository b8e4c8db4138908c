/*
 * Fetches the hot tag list and puts it straight into the injected TagListAdapter. The request runs
 * on an IO thread, the reply is handled on the main thread, and the subscription is registered
 * with addDispose. A 200 code replaces the adapter's data, any other code shows the server's
 * message, and transport errors go to RxErrorHandler.
 */
package com.mivivex.live.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.mivivex.live.mvp.contract.HotTagsContract;
import com.mivivex.live.mvp.model.entity.HotTags;
import com.mivivex.live.mvp.ui.adapter.TagListAdapter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HotTagsPresenter extends BasePresenter<HotTagsContract.Model, HotTagsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    TagListAdapter mAdapter;

    @Inject
    public HotTagsPresenter(HotTagsContract.Model model, HotTagsContract.View rootView) {
        super(model, rootView);
    }

    public void hotTags() {
        mModel.hotTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDispose)
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<HotTags>(mErrorHandler) {
                    @Override
                    public void onNext(HotTags hotTags) {
                        if (hotTags.getCode() == 200) {
                            // setNewData replaces the adapter's rows instead of appending, so
                            // calling hotTags again refreshes the list and does not duplicate
                            // tags.
                            mAdapter.setNewData(hotTags.getData());
                        } else {
                            mRootView.showMessage(hotTags.getMessage());
                        }
                    }
                });
    }
}
