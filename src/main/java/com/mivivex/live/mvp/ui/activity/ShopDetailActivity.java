/*
 * Shows one shop and the actions on it. initData binds the injected tag adapter and asks the
 * presenter for the shop by its "id" extra. getSuccess keeps the result in dataBean and fills in
 * the cover, name, rating, price, categories, address, review count, tags and favourite state.
 * onRestart reloads the same shop. Clicks are ignored until dataBean is set. Map, share and
 * reviews work for anyone, but favourite, review and booking first need a stored token. Favourite
 * changes come back through setCollect, and sharing first fetches the WeChat app id.
 */
package com.mivivex.live.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.Constants;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.app.utils.WXUtils;
import com.mivivex.live.di.component.DaggerShopDetailComponent;
import com.mivivex.live.mvp.contract.ShopDetailContract;
import com.mivivex.live.mvp.model.entity.ShopDetial;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;
import com.mivivex.live.mvp.presenter.ShopDetailPresenter;
import com.mivivex.live.mvp.ui.adapter.ShopDetailTagsAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.ratingbar.ScaleRatingBar;

import org.simple.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * 店铺详情: info and tags, favourite, share, map, reviews, writing a review and booking.
 */
public class ShopDetailActivity extends BaseActivity<ShopDetailPresenter> implements ShopDetailContract.View {
    @BindView(R.id.imageCover)
    ImageView imageCover;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.textType)
    TextView textType;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnCollect)
    Button btnCollect;
    @BindView(R.id.textEvaluate)
    TextView textEvaluate;
    @Inject
    RecyclerView.LayoutManager layoutManager;
    /**
     * getSuccess refills this list in place and then notifies tagsAdapter.
     */
    @Inject
    List<String> tags;
    @Inject
    ShopDetailTagsAdapter tagsAdapter;
    @Inject
    LoadingDialog loadingDialog;
    /**
     * The shop id from the intent. It is reused for reloads, favouriting, the share path, reviews,
     * commenting and booking.
     */
    private String id;
    /**
     * Null until the first load succeeds. onViewClicked checks it before any action.
     */
    private ShopDetial.DataBean dataBean;
    /**
     * The last known favourite flag, where "1" means favourited. It is updated only through
     * showCollect.
     */
    private String favorites = "0";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShopDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("店铺详情");
        id = getIntent().getStringExtra("id");
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(tagsAdapter);
        mPresenter.storeDetail(id);
    }

    /**
     * Back from logging in or writing a review: the favourite state and the review count may have changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.storeDetail(id);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void getSuccess(ShopDetial.DataBean dataBeans) {
        dataBean = dataBeans;
        setTitle(dataBean.getName());
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                ImageConfigImpl.builder()
                        .url(dataBean.getCover())
                        .isCenterCrop(true)
                        .placeholder(R.mipmap.img_zw_2)
                        .imageView(imageCover)
                        .build());
        textName.setText(dataBean.getName());
        // The score is halved for the star bar, so a score of 9 shows as 4.5 stars.
        simpleRatingBar.setRating(((float) dataBean.getRating_statistic().getScore()) / 2);
        // For example, a per-person price of 25 is shown as "€25/人".
        textPrice.setText("€" + dataBean.getRating_statistic().getPer_person_price() + "/人");
        // Categories are joined with single spaces, so ["a", "b"] becomes "a b".
        textType.setText(TextUtils.join(" ", dataBean.getCategories()));
        textAddress.setText(dataBean.getAddress().getCity() + " " + dataBean.getAddress().getDetail());
        textEvaluate.setText("查看评价(" + dataBean.getEvaluation_num() + ")");
        // The list is cleared first so that a reload from onRestart does not add the tags twice.
        tags.clear();
        tags.addAll(dataBean.getTags());
        tagsAdapter.notifyDataSetChanged();
        // The server's favourite state also resets the favorites field that the collect toggle
        // reads.
        showCollect(dataBean.getFavorites());
    }

    /**
     * After a favourite change: the favourites tab refreshes on "collect".
     */
    @Override
    public void setCollect(String favorites) {
        showCollect(favorites);
        EventBus.getDefault().post("", "collect");
    }

    private void showCollect(String favorites) {
        this.favorites = favorites;
        // Any value other than "1", including null, shows the not-favourited label.
        btnCollect.setText("1".equals(favorites) ? "已收藏" : "收藏");
    }

    @Override
    public void getWeChat(WechatMobileApp.DataBean wechat) {
        // The app id comes from the server response, and the API is registered with it before the
        // share is built.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wechat.getAppid());
        api.registerApp(wechat.getAppid());
        // The share path is SHOP_PATH with the shop id appended. dataBean is already set here,
        // because the share button acts only after the first load.
        WXUtils.shareWeChat(Constants.WeChat.SHOP_PATH + id, dataBean.getName(),
                dataBean.getAddress().getDetail(), this, dataBean.getCover(), api);
    }

    /**
     * Favourite, review and booking need a logged-in user; without a token they open the login screen.
     */
    @OnClick({R.id.textAddress, R.id.btnShare, R.id.textEvaluate, R.id.btnCollect, R.id.btnComment, R.id.btnAppointment})
    public void onViewClicked(View view) {
        // Clicks before the first load do nothing, since every action below reads dataBean.
        if (dataBean == null) {
            return;
        }
        switch (view.getId()) {
            // This first switch handles the actions open to everyone and returns, so they never
            // reach the token check.
            case R.id.textAddress:
                ShopMapActivity.startShopMapActivity(this, dataBean.getName(), dataBean.getAddress());
                return;
            case R.id.btnShare:
                mPresenter.wechatMobileApp();
                return;
            case R.id.textEvaluate:
                ShopEvaluateListActivity.startShopEvaluateListActivity(this, id);
                return;
        }
        // The token is read again on every click, so after logging in and coming back the buttons
        // work without recreating the screen.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("api_token"))) {
            LoginActivity.startLoginActivity(this);
            return;
        }
        switch (view.getId()) {
            case R.id.btnCollect:
                // Toggles the favourite: it sends true to add the shop when the state is not "1",
                // and false to remove it when it is.
                mPresenter.collect(id, !"1".equals(favorites));
                break;
            case R.id.btnComment:
                CommentActivity.startCommentActivity(this, id);
                break;
            case R.id.btnAppointment:
                AppointmentActivity.startAppointmentActivity(this, id);
                break;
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

    public static void startShopDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
