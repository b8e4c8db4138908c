/*
 * Screen for changing the password: it checks entry lengths and that the two new entries match,
 * then hands the stored token and the passwords to ChangePwdPresenter. Dagger fills the presenter
 * and the loading dialog in setupActivityComponent. initView supplies the layout, and initData
 * reads the has_password extra set by startChangePwdActivity. That flag decides whether the
 * old-password row is shown and checked. The presenter reports back through the
 * ChangePwdContract.View methods: showLoading and hideLoading drive the injected dialog, and
 * killMyself closes the screen.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.di.component.DaggerChangePwdComponent;
import com.mivivex.live.mvp.contract.ChangePwdContract;
import com.mivivex.live.mvp.presenter.ChangePwdPresenter;

import javax.inject.Inject;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.View {

    @BindView(R.id.editOldPwd)
    TextInputEditText editOldPwd;
    @BindView(R.id.textOldPwd)
    TextInputLayout textOldPwd;
    @BindView(R.id.editNewPwd)
    TextInputEditText editNewPwd;
    @BindView(R.id.textNewPwd)
    TextInputLayout textNewPwd;
    @BindView(R.id.editNewPwdS)
    TextInputEditText editNewPwdS;
    @BindView(R.id.textNewPwdS)
    TextInputLayout textNewPwdS;

    /**
     * 1 means the account already has a password; any other value, including the default 0, skips
     * the old-password row.
     */
    private int has_password;

    @Inject
    LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangePwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("修改密码");
        // A missing extra yields 0, so the screen then acts as for an account without a password.
        has_password = getIntent().getIntExtra("has_password",0);
        if(has_password == 1){
            textOldPwd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is shown with an empty message.
        loadingDialog.setDialog(this,"");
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

    /**
     * Fields are checked in the order old, new, confirm. The first field that fails gets an error
     * on its TextInputLayout, and the method returns, so one tap adds at most one error; every
     * field that passes clears its earlier error. Lengths count characters: "abc12" (5) fails,
     * "abc123" (6) and any 16-character entry pass, and 17 characters fail.
     */
    @OnClick(R.id.btnSure)
    public void onViewClicked() {
        // When has_password is not 1, the old field is not checked but is still sent below as
        // whatever text it holds.
        if(has_password == 1){
            if(editOldPwd.getText().length()<6 || editOldPwd.getText().length()>16){
                textOldPwd.setErrorEnabled(true);
                textOldPwd.setErrorTextColor(ContextCompat.getColorStateList(this,R.color.textSecond));
                textOldPwd.setError("密码为6到16位！");
                return;
            } else {
                textOldPwd.setErrorEnabled(false);
            }
        }
        if(editNewPwd.getText().length()<6 || editNewPwd.getText().length()>16){
            textNewPwd.setErrorEnabled(true);
            textNewPwd.setErrorTextColor(ContextCompat.getColorStateList(this,R.color.textSecond));
            textNewPwd.setError("密码为6到16位！");
            return;
        } else {
            textNewPwd.setErrorEnabled(false);
        }
        if(editNewPwdS.getText().length()<6 || editNewPwdS.getText().length()>16){
            textNewPwdS.setErrorEnabled(true);
            textNewPwdS.setErrorTextColor(ContextCompat.getColorStateList(this,R.color.textSecond));
            textNewPwdS.setError("密码为6到16位！");
            return;
        } else {
            textNewPwdS.setErrorEnabled(false);
        }
        // Both lengths have already passed, so only the content can differ here. For example,
        // "abc123" against "abc124" shows a toast, sets no field error and sends nothing.
        if(!editNewPwd.getText().toString().equals(editNewPwdS.getText().toString())){
            ToastUtils.showShort("确认密码有误！");
        } else {
            // The token is read under "api_token" from SPUtils' default preferences; both new
            // entries are sent, though they are equal by now.
            mPresenter.changePwd(SPUtils.getInstance().getString("api_token"),editOldPwd.getText().toString(),editNewPwd.getText().toString(),editNewPwdS.getText().toString());
        }
    }

    /**
     * Pass 1 when the account already has a password, so the old password is asked for and
     * checked.
     */
    public static void startChangePwdActivity(Context context, int has_password){
        Intent intent = new Intent(context,ChangePwdActivity.class);
        intent.putExtra("has_password",has_password);
        context.startActivity(intent);
    }
}
