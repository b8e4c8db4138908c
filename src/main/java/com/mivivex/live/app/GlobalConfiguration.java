/*
 * Supplies the framework's global setup through ConfigModule. applyOptions fills the
 * GlobalConfigModule builder with the base URL, Glide image loading, log printing, the request
 * hook, error handling and Gson, OkHttp and RxCache settings. The inject methods add one app,
 * activity and fragment lifecycle handler each to the lists the framework provides.
 */
package com.mivivex.live.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.FormatPrinter;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * GlobalConfiguration可以给框架配置一些参数,需要实现ConfigModule接口
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * This only fills the builder; the framework builds the network and cache objects from it
     * afterwards.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        //接口Log
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        // Requests go to this base URL unless RetrofitUrlManager maps a domain such as
        // "phone_code" elsewhere.
        builder.baseurl("https://service.example")
                //用来配置 Glide 图片加载策略
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                //打印网络请求日志
                .formatPrinter(new FormatPrinter() {
                    @Override
                    public void printJsonRequest(Request request, String bodyString) {
                        // Each printer method logs just one value at error level: the request
                        // body, the file request URL, the response body or the response URL.
                        LogUtils.e("printJsonRequest:" + bodyString);
                    }

                    @Override
                    public void printFileRequest(Request request) {
                        LogUtils.e("printFileRequest:" + request.url().toString());
                    }

                    @Override
                    public void printJsonResponse(long chainMs, boolean isSuccessful, int code, String headers, MediaType contentType, String bodyString, List<String> segments, String message, String responseUrl) {
                        LogUtils.e("printJsonResponse:" + bodyString);
                    }

                    @Override
                    public void printFileResponse(long chainMs, boolean isSuccessful, int code, String headers, List<String> segments, String message, String responseUrl) {
                        LogUtils.e("printFileResponse:" + responseUrl);
                    }
                })
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                //配置应用级别的异常处理策略
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, builder1) -> {
                    // With serializeNulls, null fields are written as JSON null instead of being
                    // left out.
                    builder1.serializeNulls()// 支持Gson序列化null字段值
                            .enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((context1, builder1) -> {
                    // 这里可以自己自定义配置Retrofit的参数
                })
                .okhttpConfiguration((context1, builder1) -> {
                    // 这里可以自己自定义配置Okhttp的参数
                    builder1.writeTimeout(10, TimeUnit.SECONDS);
                    //RetrofitUrlManager配置自定义的OkhttpClient后,必须调用RetrofitUrlManager的with方法,框架才会配置好所有一切
                    RetrofitUrlManager.getInstance().with(builder1).build();
                })
                .rxCacheConfiguration((context1, builder1) -> {
                    // When the loader cannot deliver fresh data, expired cached data is returned
                    // instead of an error.
                    builder1.useExpiredDataIfLoaderNotAvailable(true);
                    // Returning null supplies no RxCache instance, so only the options set on
                    // builder1 are contributed here.
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        // AppLifecyclesImpl.onCreate runs through this list when the Application is created.
        list.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        // One shared callback instance is added for all activities.
        list.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        // One shared callback instance is added for fragment events.
        list.add(new FragmentLifecycleCallbacksImpl());
    }
}
