// Stands in for MVPArms' GlideImageLoaderStrategy: loads an ImageConfigImpl with Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        // Applies only placeholder and crops; MVPArms also sets cache and error options.
        RequestOptions options = new RequestOptions().placeholder(config.placeholder);
        if (config.isCenterCrop) {
            options = options.centerCrop();
        }
        if (config.isCircle) {
            options = options.circleCrop();
        }
        Glide.with(ctx).load(config.url).apply(options).into(config.imageView);
    }
}
