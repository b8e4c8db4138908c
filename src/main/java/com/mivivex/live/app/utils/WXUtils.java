package com.mivivex.live.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

public class WXUtils {

    /**
     * 压缩
     */
    private static byte[] compressImage(Bitmap image) {
        // Lowers JPEG quality by 10 from 90 until the size in whole KB is at most 100 or quality 0
        // has been tried. For example, 103423 bytes counts as 100 and ends the loop.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos.toByteArray();
    }

    private static String buildTransaction(final String type) {
        // A null type gives bare milliseconds. Otherwise the result is the type followed by the
        // current time in milliseconds, e.g. "miniProgram" plus the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享微信
     */
    public static void shareWeChat(String path, String title, String webTitle,
                                   Context context, String webCoverUrl, IWXAPI api) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://live.example";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "MINI_PROGRAM_ID_PLACEHOLDER";
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;// 小程序消息title
        msg.description = webTitle;// 小程序消息desc
        // The request is sent only from onResourceReady, so nothing is shared until the cover
        // image has loaded; onLoadFailed tells the user when it can't be.
        Glide.with(context).asBitmap().load(webCoverUrl).into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The cover is recompressed first so the thumbnail stays near the 100 KB
                        // limit set in compressImage; its JPEG bytes are the thumbnail.
                        msg.thumbData = compressImage(resource);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("miniProgram");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ToastUtils.showShort("分享失败");
                    }
                });
    }
}
