/*
 * Settings screen that shows the cache size and app version, with actions to clear the cache,
 * check for an update and sign out. initData uses the stored api_token to decide whether the exit
 * button appears, then fills both labels. A single click handler dispatches on the view id.
 * Signing out empties the token, posts an exit event for other screens listening on the bus, then
 * closes this one.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.utils.DataCleanManager;
import com.mivivex.live.di.component.DaggerSystemSetupComponent;
import com.mivivex.live.mvp.contract.SystemSetupContract;
import com.mivivex.live.mvp.presenter.SystemSetupPresenter;
import com.tencent.bugly.beta.Beta;

import org.simple.eventbus.EventBus;

public class SystemSetupActivity extends BaseActivity<SystemSetupPresenter> implements SystemSetupContract.View {


    @BindView(R.id.textCache)
    TextView textCache;
    @BindView(R.id.textVersion)
    TextView textVersion;
    @BindView(R.id.btnExit)
    Button btnExit;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_setup;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemSetupComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("系统设置");
        // The exit button shows only when a non-empty api_token is stored, which is the same key
        // the exit action clears.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("api_token"))) {
            btnExit.setVisibility(View.VISIBLE);
        } else {
            btnExit.setVisibility(View.GONE);
        }

        textCache.setText(getSize());
        // The version name gets a v prefix, so a version name of 2.1 shows as v2.1.
        textVersion.setText(String.format("v%s", AppUtils.getAppVersionName()));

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


    @OnClick({R.id.btnExit, R.id.viewCache, R.id.viewVersion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnExit:
                // Writing an empty string leaves the key in place, yet the check in initData still
                // hides the button next time, because it treats empty and missing alike.
                SPUtils.getInstance().put("api_token", "");
                // Posts an empty payload under the exit tag; subscribers match on the tag, not on
                // the value.
                EventBus.getDefault().post("", "exit");
                finish();
                break;
            case R.id.viewCache:
                DataCleanManager.clearAllCache(this);
                // The label is recomputed after clearing so it shows the new total.
                textCache.setText(getSize());
                ToastUtils.showShort("清除成功！");
                break;

            case R.id.viewVersion:
                Beta.checkUpgrade();
                break;
        }
    }

    /**
     * 获取大小
     */
    private String getSize() {
        // Returns the formatted total from DataCleanManager. If computing it throws, the stack
        // trace is printed and null is returned, and that null becomes the label text.
        String cache = null;
        try {
            cache = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }


    public static void startSystemSetupActivity(Context context) {
        context.startActivity(new Intent(context, SystemSetupActivity.class));
    }
}
