// Stands in for MVPArms' RequestInterceptor: runs the GlobalHttpHandler hooks around each request (level NONE: no logging).
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    public enum Level {
        NONE
    }

    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(mHandler.onHttpRequestBefore(chain, chain.request()));
        return mHandler.onHttpResultResponse(response.peekBody(Long.MAX_VALUE).string(), chain, response);
    }
}
