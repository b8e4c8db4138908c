/*
 * Launch screen that fetches app options from the presenter before moving on. initData sends the
 * request. On success the option data is persisted, the main screen opens and this screen
 * finishes, so pressing back does not return to it. On failure nothing happens, so the user stays
 * on this screen and sees no message.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.di.component.DaggerStartComponent;
import com.mivivex.live.mvp.contract.StartContract;
import com.mivivex.live.mvp.model.entity.Options;
import com.mivivex.live.mvp.presenter.StartPresenter;

import javax.inject.Inject;

/**
 * Describe:APP启动页
 */
public class StartActivity extends BaseActivity<StartPresenter> implements StartContract.View {


    @Inject
    Gson gson;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_start;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStartComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Nothing else starts here; navigation waits until the presenter calls success.
        mPresenter.getOptions();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void success(Options.DataBean optionBean) {
        // Two entries are written: the salt on its own under client_salt, and the whole bean
        // serialised with the injected Gson under Options_Data.
        SPUtils.getInstance().put("client_salt", optionBean.getClient_salt());
        SPUtils.getInstance().put("Options_Data", gson.toJson(optionBean));
        MainActivity.startMainActivity(this);
        finish();
    }

    @Override
    public void fail(String message) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The injected Gson reference is dropped after the base teardown.
        gson = null;
    }

}
