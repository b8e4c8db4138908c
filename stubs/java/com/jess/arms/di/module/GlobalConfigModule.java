// Stands in for MVPArms' GlobalConfigModule: the Builder that ConfigModule.applyOptions fills; build() makes the AppComponent.
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.FormatPrinter;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.IntelligentCache;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GlobalConfigModule {

    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy imageLoaderStrategy;
        private GlobalHttpHandler globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;

        public Builder baseurl(String baseUrl) {
            // Stored unchecked; MVPArms throws here on an empty URL, while Retrofit rejects a null
            // or malformed one only in build.
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy imageLoaderStrategy) {
            this.imageLoaderStrategy = imageLoaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        // the only level is NONE (the app's): nothing is logged, so the printer is never called
        public Builder formatPrinter(FormatPrinter formatPrinter) {
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration configuration) {
            this.gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration configuration) {
            this.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration configuration) {
            this.rxCacheConfiguration = configuration;
            return this;
        }

        public AppComponent build(Application application) {
            return new Component(application, this);
        }
    }

    /** The app-wide graph, built once from the options. */
    private static final class Component implements AppComponent, IRepositoryManager {
        private final Gson gson;
        private final OkHttpClient okHttpClient;
        private final Retrofit retrofit;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader;
        private final Cache<String, Object> extras = new IntelligentCache<>();

        Component(Application app, Builder b) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Every configuration hook must be set, as a null one throws; MVPArms skips hooks left
            // unset.
            b.gsonConfiguration.configGson(app, gsonBuilder);
            gson = gsonBuilder.create();
            // the GlobalHttpHandler runs first, before any interceptor the app adds (RetrofitUrlManager)
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(b.globalHttpHandler));
            b.okhttpConfiguration.configOkhttp(app, okBuilder);
            okHttpClient = okBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(b.baseUrl)
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));
            b.retrofitConfiguration.configRetrofit(app, retrofitBuilder);
            retrofit = retrofitBuilder.build();
            // the app uses no RxCache: the hook only sees a Builder
            b.rxCacheConfiguration.configRxCache(app, new RxCache.Builder());
            rxErrorHandler = new RxErrorHandler(app, b.responseErrorListener);
            imageLoader = new ImageLoader(b.imageLoaderStrategy);
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return this;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public OkHttpClient okHttpClient() {
            return okHttpClient;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public Cache<String, Object> extras() {
            return extras;
        }

        @Override
        public <T> T obtainRetrofitService(Class<T> service) {
            // Makes a new service proxy on each call; MVPArms' RepositoryManager caches one per
            // interface.
            return retrofit.create(service);
        }
    }
}
