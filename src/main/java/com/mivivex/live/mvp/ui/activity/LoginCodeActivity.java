/*
 * Verification-code login screen: the user picks a dialing code, asks for a code, and logs in with
 * it through LoginCodePresenter. onViewClicked shows the loading dialog and then calls
 * phoneCaptcha or authPhone. The presenter answers through getCode, loginSuccess or unRegister.
 * getCode starts a 60-second CountDownTimer and sets the counting flag, which the phone-field
 * watcher also reads, so editing the number during a countdown cannot re-enable the send button. A
 * number without an account is passed to RegisterCodeActivity together with the chosen code, the
 * phone and the returned token.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.utils.CountryCodes;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.di.component.DaggerLoginCodeComponent;
import com.mivivex.live.mvp.contract.LoginCodeContract;
import com.mivivex.live.mvp.model.entity.LoginDataBean;
import com.mivivex.live.mvp.presenter.LoginCodePresenter;
import com.lxj.xpopup.XPopup;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class LoginCodeActivity extends BaseActivity<LoginCodePresenter> implements LoginCodeContract.View {
    @BindView(R.id.textPhoneHeader)
    TextView textPhoneHeader;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.btnCode)
    Button btnCode;

    @Inject
    LoadingDialog loadingDialog;
    /**
     * Codes without a '+'. country_code starts as the first code and then follows the popup
     * choice; with an empty list it stays null.
     */
    private List<String> countryCodes;
    private String country_code;
    @Inject
    Gson gson;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_code;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("验证码登录");
        // The send-code button starts disabled. The watcher below enables it only while the phone
        // field is non-empty and no countdown is running.
        btnCode.setEnabled(false);
        countryCodes = CountryCodes.getCodes(gson);
        if (countryCodes.size() > 0) {
            country_code = countryCodes.get(0);
            textPhoneHeader.setText(String.format("+%s", countryCodes.get(0)));
        }
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // During a countdown the button stays disabled; onFinish enables it again.
                if (s.length() > 0 && !counting) {
                    btnCode.setEnabled(true);
                } else {
                    btnCode.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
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

    @OnClick({R.id.textPhoneHeader, R.id.btnLogin, R.id.btnCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textPhoneHeader:
                // Labels keep countryCodes order, so the popup position selects both the stored
                // code and the header text.
                String[] items = new String[countryCodes.size()];
                for (int i = 0; i < countryCodes.size(); i++) {
                    items[i] = "+" + countryCodes.get(i);
                }

                new XPopup.Builder(this).atView(textPhoneHeader)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .hasShadowBg(false)
                        .asAttachList(items, null,
                                (position, text) -> {
                                    country_code = countryCodes.get(position);
                                    textPhoneHeader.setText(items[position]);
                                })
                        .show();
                break;
            // Only an empty phone field is rejected here. The "发送中..." dialog opened afterwards is
            // closed through hideLoading.
            case R.id.btnCode:
                KeyboardUtils.hideSoftInput(this);
                if (TextUtils.isEmpty(editPhone.getText())) {
                    ToastUtils.showShort("请输入手机号！");
                    return;
                }
                loadingDialog.setDialog(this, "发送中...");
                mPresenter.phoneCaptcha(country_code ,editPhone.getText().toString());
                break;
            case R.id.btnLogin:
                KeyboardUtils.hideSoftInput(this);

                // A request is sent only when both the phone and the code fields are non-empty;
                // neither is checked for format.
                if (TextUtils.isEmpty(editPhone.getText())) {
                    ToastUtils.showShort("请输入手机号！");
                    return;
                } else if (TextUtils.isEmpty(editPassword.getText())) {
                    ToastUtils.showShort("请输入验证码！");
                    return;
                }
                loadingDialog.setDialog(this, "登录中...");
                mPresenter.authPhone(country_code, editPhone.getText().toString(), editPassword.getText().toString());
                break;
        }
    }

    @Override
    public void loginSuccess(LoginDataBean dataBean) {
        ToastUtils.showShort("登录成功！");
        SPUtils.getInstance().put("api_token", dataBean.getToken());
        EventBus.getDefault().post("", "loginSuccessCode");
        EventBus.getDefault().post("", "loginSuccess");
        finish();
    }

    @Override
    public void unRegister(String token) {
        RegisterCodeActivity.startRegisterCodeActivity(this,country_code, editPhone.getText().toString(), token);
        finish();
    }

    @Override
    public void getCode() {
        ToastUtils.showShort("发送成功！");
        btnCode.setEnabled(false);
        counting = true;
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown so onTick and onFinish no longer touch btnCode after the
        // activity is destroyed.
        super.onDestroy();
        this.gson = null;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    public static void startLoginCodeActivity(Context context) {
        context.startActivity(new Intent(context, LoginCodeActivity.class));
    }

    /**
     * True from getCode until onFinish. It defaults to false, so the first edit of a non-empty
     * phone number can enable the button.
     */
    private boolean counting;

    /**
     * Runs 60000 ms in 1000 ms ticks. onTick shows whole seconds by integer division, so 59400 ms
     * left gives "还剩59秒".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            btnCode.setText("还剩" + millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            // Clearing counting first lets later edits of the phone field enable or disable the
            // button normally again.
            counting = false;
            btnCode.setText("重新发送");
            btnCode.setEnabled(true);

        }
    };
}
