/*
 * Shows a short toast for any failed request passed in by the error-handling library, choosing the
 * text from the exception's type.
 */
package com.mivivex.live.app;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;

/**
 * 请求失败时的统一处理:提示用户
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Fallback text for any throwable that is neither an IOException nor a retrofit
        // HttpException.
        String msg = "请求失败";
        // Connection and timeout failures are IOExceptions, so they get the network message.
        if (t instanceof IOException) {
            msg = "网络连接失败,请检查网络";
        } else if (t instanceof HttpException) {
            msg = "服务器错误";
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
