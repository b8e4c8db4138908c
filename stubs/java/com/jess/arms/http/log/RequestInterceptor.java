// Stands in for MVPArms' RequestInterceptor: runs the GlobalHttpHandler hooks and, unless the level is NONE, logs through the FormatPrinter.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    public enum Level {
        NONE, ALL
    }

    private final GlobalHttpHandler mHandler;
    private final FormatPrinter mPrinter;
    private final Level mLevel;

    public RequestInterceptor(GlobalHttpHandler handler, FormatPrinter printer, Level level) {
        mHandler = handler;
        mPrinter = printer;
        mLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = mHandler.onHttpRequestBefore(chain, chain.request());
        boolean print = mLevel != Level.NONE && mPrinter != null;
        if (print) {
            mPrinter.printFileRequest(request);
        }
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        String body = response.peekBody(Long.MAX_VALUE).string();
        if (print) {
            mPrinter.printJsonResponse(System.currentTimeMillis() - start, response.isSuccessful(), response.code(),
                    response.headers().toString(), response.body().contentType(), body,
                    request.url().encodedPathSegments(), response.message(), request.url().toString());
        }
        return mHandler.onHttpResultResponse(body, chain, response);
    }
}
