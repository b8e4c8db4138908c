/*
 * Loads banner pages for the home carousel through the app's image loader, center-cropped with a
 * placeholder.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.Banners;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页轮播图:每页是一个Banners.DataBean
 */
public class MainImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner library passes each page's data as path, so the banner must be given
        // Banners.DataBean items or this cast throws.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,
                ImageConfigImpl.builder()
                        .url(((Banners.DataBean) path).getBanner().getCover())
                        .isCenterCrop(true)
                        .placeholder(R.mipmap.img_zw_2)
                        .imageView(imageView)
                        .build());
    }
}
