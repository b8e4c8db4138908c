/*
 * Edits the logged-in user's profile. initData asks the presenter for the user by the stored
 * "api_token", and loadData fills the nick, signature, birth year and month, sex radios and round
 * avatar. Tapping the avatar opens a single-image picker. The chosen file comes back through
 * onActivityResult and goes to the presenter's upAvatar, whose result reloads only the avatar.
 * Save collects the fields and a sex code and sends them, with the same token, through setUsers.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivivex.live.R;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.di.component.DaggerPersonalDataComponent;
import com.mivivex.live.mvp.contract.PersonalDataContract;
import com.mivivex.live.mvp.model.entity.UpAvatar;
import com.mivivex.live.mvp.model.entity.UsersMe;
import com.mivivex.live.mvp.presenter.PersonalDataPresenter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * 个人资料：昵称、签名、出生年月、性别（"1" 男，"2" 女），点头像更换
 */
public class PersonalDataActivity extends BaseActivity<PersonalDataPresenter> implements PersonalDataContract.View {

    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.editNick)
    EditText editNick;
    @BindView(R.id.editSignature)
    EditText editSignature;
    @BindView(R.id.editYear)
    EditText editYear;
    @BindView(R.id.editMonth)
    EditText editMonth;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;

    @Inject
    LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalDataComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("个人资料");
        // The token is read fresh from storage on each call rather than kept in a field.
        mPresenter.getUsers(SPUtils.getInstance().getString("api_token"));
    }

    @Override
    public void loadData(UsersMe.DataBean dataBeans) {
        editNick.setText(dataBeans.getNick_name());
        editSignature.setText(dataBeans.getSignature());
        editYear.setText(dataBeans.getY_birth());
        editMonth.setText(dataBeans.getM_birth());
        // Each radio is checked only on an exact code match. Any other value, including null,
        // leaves both unchecked.
        radioMale.setChecked("1".equals(dataBeans.getSex()));
        radioFemale.setChecked("2".equals(dataBeans.getSex()));
        loadAvatar(dataBeans.getAvatar_url());
    }

    @Override
    public void upAvatar(UpAvatar.DataBean dataBeans) {
        // A new avatar goes through the same loader as the first load, so it keeps the circle crop
        // and placeholder.
        loadAvatar(dataBeans.getAvatar_url());
    }

    private void loadAvatar(String url) {
        // Uses the app's shared image loader. The placeholder shows while loading, and the picture
        // is centre-cropped into a circle.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                ImageConfigImpl.builder()
                        .url(url)
                        .isCenterCrop(true)
                        .isCircle(true)
                        .placeholder(R.mipmap.user_ziliao_touxiang)
                        .imageView(imageAvatar)
                        .build());
    }

    @OnClick({R.id.imageAvatar, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageAvatar:
                // Opens an image-only gallery with single selection. The result arrives in
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btnSave:
                // Male takes precedence if both radios are checked. If only female is checked the
                // code is "2", and with neither checked an empty string is sent.
                String sex = radioMale.isChecked() ? "1" : radioFemale.isChecked() ? "2" : "";
                // Field texts are sent exactly as typed, with no checks here, in the order nick,
                // signature, year, month, sex, token.
                mPresenter.setUsers(editNick.getText().toString(), editSignature.getText().toString(),
                        editYear.getText().toString(), editMonth.getText().toString(), sex,
                        SPUtils.getInstance().getString("api_token"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is uploaded, and an empty result does nothing.
            if (!selectList.isEmpty()) {
                mPresenter.upAvatar(new File(selectList.get(0).getPath()), SPUtils.getInstance().getString("api_token"));
            }
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown with no text.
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
    public void killMyself() {
        finish();
    }

    public static void startPersonalDataActivity(Context context) {
        context.startActivity(new Intent(context, PersonalDataActivity.class));
    }
}
