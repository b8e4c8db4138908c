// Stands in for MVPArms' ImageConfigImpl (glide module): what to load, and how, into an ImageView.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

public class ImageConfigImpl extends ImageConfig {
    String url;
    boolean isCenterCrop;
    boolean isCircle;
    int placeholder;
    ImageView imageView;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ImageConfigImpl mConfig = new ImageConfigImpl();

        public Builder url(String url) {
            mConfig.url = url;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            mConfig.isCenterCrop = isCenterCrop;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            mConfig.isCircle = isCircle;
            return this;
        }

        public Builder placeholder(int placeholder) {
            mConfig.placeholder = placeholder;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            mConfig.imageView = imageView;
            return this;
        }

        /**
         * Returns the same instance the builder fills, so later builder calls still change it;
         * MVPArms' build() makes a new config.
         */
        public ImageConfigImpl build() {
            return mConfig;
        }
    }
}
