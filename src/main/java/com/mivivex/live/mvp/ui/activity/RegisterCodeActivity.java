/*
 * Completes sign-up for a number whose code has already been checked. The launcher passes the
 * country code, phone and a token through extras. initData keeps them in fields and shows the
 * number as "+code phone". The register button sends the token and the joined number to the
 * presenter. loginSuccess stores the returned api token, posts two EventBus events and closes the
 * screen.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.di.component.DaggerRegisterCodeComponent;
import com.mivivex.live.mvp.contract.RegisterCodeContract;
import com.mivivex.live.mvp.model.entity.LoginDataBean;
import com.mivivex.live.mvp.presenter.RegisterCodePresenter;

import org.simple.eventbus.EventBus;

/**
 * 验证码已通过但号码未注册：用一次性凭证注册并登录
 */
public class RegisterCodeActivity extends BaseActivity<RegisterCodePresenter> implements RegisterCodeContract.View {

    @BindView(R.id.textPhone)
    TextView textPhone;

    /**
     * These three fields are filled once from the intent in initData and reused by the register
     * click.
     */
    private String country_code;
    private String phone;
    private String token;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("注册");
        country_code = getIntent().getStringExtra("country_code");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        // For example, country code "34" and phone "600111222" are shown as "+34 600111222".
        textPhone.setText(String.format("+%s %s", country_code, phone));
    }

    @OnClick(R.id.btnRegister)
    public void onViewClicked() {
        // The country code and phone are joined with no "+" or space, so "34" and "600111222"
        // become "34600111222".
        mPresenter.register(token, country_code + phone);
    }

    @Override
    public void loginSuccess(LoginDataBean dataBean) {
        ToastUtils.showShort("注册成功！");
        // Saved under "api_token", the key that the other screens here read to check whether the
        // user is logged in.
        SPUtils.getInstance().put("api_token", dataBean.getToken());
        // Two tags are posted, "loginSuccessCode" and "loginSuccess". Subscribers are told apart
        // by tag only; the posted string carries no data.
        EventBus.getDefault().post("", "loginSuccessCode");
        EventBus.getDefault().post("", "loginSuccess");
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * These extra keys must match the ones read in initData.
     */
    public static void startRegisterCodeActivity(Context context, String countryCode, String phone, String token) {
        Intent intent = new Intent(context, RegisterCodeActivity.class);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("phone", phone);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }
}
