/*
 * Password and WeChat login screen, driven by LoginPresenter through the LoginContract.View
 * callbacks. initData loads the dialing codes and builds the clickable policy label. onViewClicked
 * checks the input, then calls tokenPwd or getWeChat on the presenter, which answers through
 * loginSuccess, getWeChat or loginFail. Two EventBus subscriptions pass a WeChat authorization
 * code on to the presenter and close this screen when the code-login screen reports success.
 * country_code is shared state: it starts as the first code, the popup replaces it, and every
 * password login sends it.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.utils.CountryCodes;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.di.component.DaggerLoginComponent;
import com.mivivex.live.mvp.contract.LoginContract;
import com.mivivex.live.mvp.model.entity.LoginDataBean;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;
import com.mivivex.live.mvp.presenter.LoginPresenter;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.textPhoneHeader)
    TextView textPhoneHeader;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.checkPolicy)
    AppCompatCheckBox checkPolicy;

    @Inject
    LoadingDialog loadingDialog;
    /**
     * Dialing codes without a plus sign, in the order CountryCodes.getCodes returns them; both the
     * header and the popup add the '+' when showing them.
     */
    private List<String> countryCodes;
    /**
     * The code sent to tokenPwd. It is assigned only when the list is non-empty, so with no codes
     * it stays null.
     */
    private String country_code;
    /**
     * A new WeChat API handle is created on every getWeChat callback and replaces the previous
     * one.
     */
    private IWXAPI api;
    @Inject
    Gson gson;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("登录");
        countryCodes = CountryCodes.getCodes(gson);
        // Defaults to the first code: a list starting with "86" gives country_code "86" and header
        // text "+86". An empty list leaves both unchanged.
        if (countryCodes.size() > 0) {
            country_code = countryCodes.get(0);
            textPhoneHeader.setText(String.format("+%s", countryCodes.get(0)));
        }
        // Builds the checkbox label as ' 同意《…》、《…》'. Only the two titles are colored and
        // clickable, and each opens MyWebViewActivity with its own title and page address.
        SpanUtils.with(checkPolicy)
                .append(" 同意《")
                .append("用户服务条款")
                .setForegroundColor(ContextCompat.getColor(this, R.color.textSeven))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        MyWebViewActivity.startMyWebViewActivity(LoginActivity.this,"用户服务条款","https://app.example/agreement",0);
                    }
                })
                .append("》、《")
                .append("隐私政策")
                .setForegroundColor(ContextCompat.getColor(this, R.color.textSeven))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        MyWebViewActivity.startMyWebViewActivity(LoginActivity.this,"隐私政策","https://app.example/privacy",0);
                    }
                })
                .append("》")
                .create();
    }

    @Override
    public void showLoading() {
        loadingDialog.setDialog(this, "");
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

    @OnClick({R.id.textPhoneHeader, R.id.textUsePhone, R.id.btnLogin, R.id.imageWX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textPhoneHeader:
                // Labels are built in countryCodes order, so the popup position indexes both
                // countryCodes and items, and picking one updates the stored code and the header
                // together.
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
            case R.id.textUsePhone:
                LoginCodeActivity.startLoginCodeActivity(this);
                break;
            // Checks run in order: account, password, then the policy checkbox. The first failure
            // shows its toast and returns without a request. Fields only need to be non-empty; no
            // format is checked.
            case R.id.btnLogin:
                KeyboardUtils.hideSoftInput(this);
                if (TextUtils.isEmpty(editPhone.getText())) {
                    ToastUtils.showShort("请输入账号！");
                    return;
                } else if (TextUtils.isEmpty(editPassword.getText())) {
                    ToastUtils.showShort("请输入密码！");
                    return;
                } else if (!checkPolicy.isChecked()) {
                    ToastUtils.showShort("请同意服务条款和隐私政策！");
                    return;
                }

                mPresenter.tokenPwd(country_code, editPhone.getText().toString(), editPassword.getText().toString());
                break;
            // WeChat login needs only the policy checkbox. The presenter's answer arrives in
            // getWeChat(dataBean), which starts the authorization request.
            case R.id.imageWX:
                if (!checkPolicy.isChecked()) {
                    ToastUtils.showShort("请同意服务条款和隐私政策！");
                    return;
                }
                mPresenter.getWeChat();
                break;
        }
    }

    @Override
    public void loginSuccess(LoginDataBean dataBean) {
        ToastUtils.showShort("登录成功！");
        SPUtils.getInstance().put("api_token", dataBean.getToken());
        EventBus.getDefault().post("", "loginSuccess");
        finish();
    }

    @Override
    public void getWeChat(WechatMobileApp.DataBean dataBean) {
        api = WXAPIFactory.createWXAPI(this, dataBean.getAppid(), true);
        api.registerApp(dataBean.getAppid());
        SPUtils.getInstance().put("app_id", dataBean.getAppid());

        SendAuth.Req req = new SendAuth.Req();
        req.scope = dataBean.getScope();
        req.state = "LoginState";
        api.sendReq(req);
    }

    @Override
    public void loginFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Subscriber(tag = "WeChatCode")
    private void weChatCode(String topicCode) {
        mPresenter.weChatAuth(topicCode);
    }

    @Subscriber(tag = "loginSuccessCode")
    private void loginSuccessCode(String topicCode) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.gson = null;
    }

    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

}
