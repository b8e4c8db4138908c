/*
 * Switches the profile tab between a login prompt and the user's data, based on whether an
 * api_token is stored in SPUtils. When logged in, the presenter fetches the user and loadData
 * fills the nickname, signature and circular avatar. The login, logout, avatar-change and
 * profile-change events all rerun the same check. The entry rows open their own screens; the
 * password screen gets the has_password value from the last fetch.
 */
package com.mivivex.live.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.loadmore.EmptyAndError;
import com.mivivex.live.di.component.DaggerMyComponent;
import com.mivivex.live.mvp.contract.MyContract;
import com.mivivex.live.mvp.model.entity.UsersMe;
import com.mivivex.live.mvp.presenter.MyPresenter;
import com.mivivex.live.mvp.ui.activity.ChangePwdActivity;
import com.mivivex.live.mvp.ui.activity.FeedbackActivity;
import com.mivivex.live.mvp.ui.activity.LoginActivity;
import com.mivivex.live.mvp.ui.activity.MyEvaluateListActivity;
import com.mivivex.live.mvp.ui.activity.PersonalDataActivity;
import com.mivivex.live.mvp.ui.activity.SystemSetupActivity;

import org.simple.eventbus.Subscriber;

/**
 * "我的"页：已登录显示资料和入口，未登录显示登录提示
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {

    @BindView(R.id.viewBar)
    View viewBar;
    @BindView(R.id.viewLogin)
    FrameLayout viewLogin;
    @BindView(R.id.viewUser)
    View viewUser;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textNick)
    TextView textNick;
    @BindView(R.id.textSignature)
    TextView textSignature;

    /**
     * Stays 0 until loadData has run once, and that value is what the password screen receives if
     * it is opened earlier.
     */
    private int has_password;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sizes the spacer view to the status bar height so the header starts just below it.
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        viewBar.setLayoutParams(layoutParams);

        // The prompt is added once; its action opens the login screen, and onRefresh only toggles
        // visibility from then on.
        viewLogin.addView(EmptyAndError.getUnLoginFragment(this, viewLogin, () -> LoginActivity.startLoginActivity(mContext)));
        onRefresh();
    }

    /**
     * An empty or missing token counts as logged out; in that case no request is made and the old
     * user views just stay hidden.
     */
    private void onRefresh() {
        String token = SPUtils.getInstance().getString("api_token");
        boolean login = !TextUtils.isEmpty(token);
        viewLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        viewUser.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            // The result arrives later in loadData.
            mPresenter.getUsers(token);
        }
    }

    @Override
    public void loadData(UsersMe.DataBean dataBeans) {
        // Remembered for the change-password entry.
        has_password = dataBeans.getHas_password();
        textNick.setText(dataBeans.getNick_name());
        textSignature.setText(dataBeans.getSignature());
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .url(dataBeans.getAvatar_url())
                        .isCenterCrop(true)
                        .isCircle(true)
                        .placeholder(R.mipmap.user_ziliao_touxiang)
                        .imageView(imageAvatar)
                        .build());
    }

    /**
     * The header and the "personal" row lead to the same screen.
     */
    @OnClick({R.id.viewHeader, R.id.textPersonal, R.id.textEvaluate, R.id.textChangePwd, R.id.textFeedback, R.id.textSetup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewHeader:
            case R.id.textPersonal:
                PersonalDataActivity.startPersonalDataActivity(mContext);
                break;
            case R.id.textEvaluate:
                MyEvaluateListActivity.startMyEvaluateListActivity(mContext);
                break;
            case R.id.textChangePwd:
                ChangePwdActivity.startChangePwdActivity(mContext, has_password);
                break;
            case R.id.textFeedback:
                FeedbackActivity.startFeedbackActivity(mContext);
                break;
            case R.id.textSetup:
                SystemSetupActivity.startSystemSetupActivity(mContext);
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Each of these tagged events reruns onRefresh, so the tab re-reads the token and re-fetches
     * the user after login, logout or a profile change.
     */
    @Subscriber(tag = "loginSuccess")
    private void loginSuccess(String str) {
        onRefresh();
    }

    @Subscriber(tag = "exit")
    private void exit(String str) {
        onRefresh();
    }

    @Subscriber(tag = "change_pic")
    private void changePic(String str) {
        onRefresh();
    }

    @Subscriber(tag = "change_data")
    private void changeData(String str) {
        onRefresh();
    }
}
