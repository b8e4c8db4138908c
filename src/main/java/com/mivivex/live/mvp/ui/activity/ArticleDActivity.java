/*
 * Shows one article, fetched by the id from the "id" extra. The screen lists its title, author
 * name with a round avatar, time, content and a list of linked shops, and tapping a shop opens
 * ShopDetailActivity. dataBean stays null until getArticleD fills it, and the scroll listener and
 * the share button both check it before using it. Sharing runs in order: the click asks the
 * presenter for WeChat settings, then getWeChat builds and registers an IWXAPI with the returned
 * appid and passes the article path plus id, title, content and cover to WXUtils.shareWeChat.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mivivex.live.R;
import com.mivivex.live.app.Constants;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.app.utils.WXUtils;
import com.mivivex.live.app.view.ListViewForScrollView;
import com.mivivex.live.app.view.MyScrollView;
import com.mivivex.live.di.component.DaggerArticleDComponent;
import com.mivivex.live.mvp.contract.ArticleDContract;
import com.mivivex.live.mvp.model.entity.ArticleD;
import com.mivivex.live.mvp.model.entity.ShopList;
import com.mivivex.live.mvp.model.entity.WechatMobileApp;
import com.mivivex.live.mvp.presenter.ArticleDPresenter;
import com.mivivex.live.mvp.ui.adapter.CollectionAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import javax.inject.Inject;

/**
 * Describe:文章详情
 */
public class ArticleDActivity extends BaseActivity<ArticleDPresenter> implements ArticleDContract.View {

    @BindView(R.id.imageRight)
    ImageView imageRight;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageHeader)
    ImageView imageHeader;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.listShop)
    ListViewForScrollView listShop;
    @BindView(R.id.textContent)
    TextView textContent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;

    @Inject
    LoadingDialog loadingDialog;

    private String id;
    /**
     * Null until the article arrives, so any code that reads it must check for null first or run
     * only after getArticleD.
     */
    private ArticleD.DataBean dataBean;

    public static void startArticleDActivity(Context context, String id) {
        Intent intent = new Intent(context, ArticleDActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerArticleDComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_article_d;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        toolbarTitle.setText("文章详情");
        // The bar shows the article's title once the title in the page has scrolled away.
        myScrollView.setOnScrollListener(scrollY -> {
            if (dataBean != null) {
                // Example: if textTitle's bottom is 300 px, scrollY 301 shows the article title
                // and 300 or less shows the fixed caption.
                toolbarTitle.setText(scrollY > textTitle.getBottom() ? dataBean.getTitle() : "文章详情");
            }
        });
        // The item is cast to ShopList.DataBean, which matches the adapter that getArticleD sets;
        // no rows exist before then.
        listShop.setOnItemClickListener((adapterView, view, i, l) ->
                ShopDetailActivity.startShopDetailActivity(this, ((ShopList.DataBean) adapterView.getItemAtPosition(i)).getId()));
        mPresenter.articleD(id);
    }

    @Override
    public void getArticleD(ArticleD articleD) {
        // The author object must be present, because its nickname and avatar are read without a
        // check.
        dataBean = articleD.getData();
        textTitle.setText(dataBean.getTitle());
        textName.setText(dataBean.getAuthor().getNickname());
        textTime.setText(dataBean.getCreated_at());
        textContent.setText(dataBean.getContent());
        // The placeholder image is used while the avatar loads, and the result is cropped to a
        // circle.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                ImageConfigImpl.builder()
                        .url(dataBean.getAuthor().getAvatar_url())
                        .isCenterCrop(true)
                        .isCircle(true)
                        .placeholder(R.mipmap.user_ziliao_touxiang)
                        .imageView(imageHeader)
                        .build());
        // A new adapter is set on every load, and each row is drawn by
        // CollectionAdapter.convertShop using the item_collection layout.
        listShop.setAdapter(new CommonAdapter<ShopList.DataBean>(this, R.layout.item_collection, dataBean.getStores()) {
            @Override
            protected void convert(ViewHolder viewHolder, ShopList.DataBean item, int position) {
                CollectionAdapter.convertShop(mContext, viewHolder.getConvertView(), item);
            }
        });
    }

    @Override
    public void getWeChat(WechatMobileApp.DataBean wechat) {
        // checkSignature is true, and the same appid is registered before the share call uses the
        // api.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wechat.getAppid(), true);
        api.registerApp(wechat.getAppid());
        // The share path is the article path constant followed by this screen's id; dataBean is
        // read here without a check and is set by this point only because the share click is
        // guarded.
        WXUtils.shareWeChat(Constants.WeChat.ARTICLE_PATH + id, dataBean.getTitle(), dataBean.getContent(),
                this, dataBean.getCover(), api);
    }

    /**
     * 分享: only once the article has loaded.
     */
    @OnClick(R.id.imageRight)
    public void onViewClicked(View view) {
        if (dataBean != null) {
            // Reaching getWeChat depends on the presenter's reply.
            mPresenter.wechatMobileApp();
        }
    }

    @Override
    public void showLoading() {
        // The dialog shows "加载中.." while the article or WeChat settings load.
        loadingDialog.setDialog(this, "加载中..");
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

    /**
     * finish closes only this screen.
     */
    @Override
    public void killMyself() {
        finish();
    }
}
