/*
 * Binds article rows: the cover is loaded through the app's image loader with a placeholder,
 * followed by the title, the author's nickname and the creation time as given.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.Article;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<Article.DataBean, BaseViewHolder> {

    public ArticleAdapter(int layoutResId, @Nullable List<Article.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article.DataBean item) {
        ImageView imageCover = helper.getView(R.id.imageCover);
        // Loaded center-cropped, and img_zw_2 is shown until the cover arrives or if it fails.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .url(item.getCover())
                        .isCenterCrop(true)
                        .placeholder(R.mipmap.img_zw_2)
                        .imageView(imageCover)
                        .build());
        helper.setText(R.id.textTitle, item.getTitle());
        // Needs a non-null author on every item, or binding the row throws.
        helper.setText(R.id.textName, item.getAuthor().getNickname());
        helper.setText(R.id.textTime, item.getCreated_at());
    }
}
