/*
 * Shows a web page whose title and address come from the launching intent. startMyWebViewActivity
 * packs a title, a url and an int type into extras. initData reads the title and url back, enables
 * JavaScript and loads the page in the embedded WebView.
 */
package com.mivivex.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mivivex.live.R;
import com.mivivex.live.di.component.DaggerMyWebviewComponent;
import com.mivivex.live.mvp.contract.MyWebviewContract;
import com.mivivex.live.mvp.presenter.MyWebviewPresenter;

/**
 * Describe:网页(协议、隐私政策、商户入驻)
 */
public class MyWebViewActivity extends BaseActivity<MyWebviewPresenter> implements MyWebviewContract.View {

    @BindView(R.id.webView)
    WebView webView;

    public static void startMyWebViewActivity(Context context, String title, String url, int type) {
        // The "title" and "url" keys must match the keys initData reads back.
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyWebviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_webview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar title is taken straight from the launcher's extra.
        setTitle(getIntent().getStringExtra("title"));
        // JavaScript is turned on so that scripted pages render and run.
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接留在本页打开
        webView.setWebViewClient(new WebViewClient());
        // The page is loaded once, when the activity is created.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
