/*
 * Intercepts HTTP traffic for the framework: responses pass through unchanged, and each outgoing
 * request gets the stored client_salt. GET requests receive it as a query parameter, while POST
 * requests with a form body get a rebuilt body with the salt added as an extra field.
 */
package com.mivivex.live.app;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * {@link GlobalHttpHandler} 的实现
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 这里可以先客户端一步拿到每一次请求的结果,目前直接返回原结果
     *
     * @param httpResult 后台返回的内容
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        // Returns the same response object, so the body is neither changed nor consumed here.
        return response;
    }

    /**
     * 这里可以在请求服务器之前,拿到request,做一些操作比如给request统一添加公共参数
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        //添加公共参数client_salt
        String clientSalt = SPUtils.getInstance().getString(Constants.SaveKey.CLIENT_SALT, null);
        // A null or empty salt leaves the request untouched. Non-GET methods and POSTs with
        // non-form bodies, such as JSON, are also passed through unchanged.
        if (!TextUtils.isEmpty(clientSalt)) {
            String method = request.method();
            //GET请求需要把参数拼接到URL后面
            if ("GET".equals(method)) {
                HttpUrl url = request.url().newBuilder()
                        .addQueryParameter("client_salt", clientSalt) //以公共参数的形式添加
                        .build();
                // The result is built from chain.request() with the new URL. For example,
                // /list?page=2 becomes /list?page=2&client_salt=abc.
                request = chain.request().newBuilder().url(url).build();
            }
            //POST请求重新构建FormBody,把参数作为表单字段添加
            else if ("POST".equals(method) && request.body() instanceof FormBody) {
                FormBody.Builder builder = new FormBody.Builder();
                FormBody oldBody = (FormBody) request.body();
                // Copies every existing field in order before appending the salt, so a=1 becomes
                // a=1&client_salt=abc.
                for (int i = 0; i < oldBody.size(); i++) {
                    builder.add(oldBody.name(i), oldBody.value(i));
                }
                builder.add("client_salt", clientSalt);
                FormBody newBody = builder.build();
                // Re-posting keeps the other request settings from chain.request() and only
                // replaces the body.
                request = chain.request().newBuilder().post(newBody).build();
            }
        }
        return request;
    }
}
