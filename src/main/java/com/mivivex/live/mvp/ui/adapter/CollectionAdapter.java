/*
 * Fills favourite rows by passing each favourite's store to convertShop. Other adapters with the
 * same row ids reuse convertShop, which finds every view by id on the row and sets image, name,
 * price, address, categories and rating.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.Favorites;
import com.mivivex.live.mvp.model.entity.ShopList;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<Favorites.DataBean, BaseViewHolder> {

    public CollectionAdapter(int layoutResId, @Nullable List<Favorites.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Favorites.DataBean item) {
        // Works on the raw itemView rather than the helper, so the static convertShop can also be
        // called from other adapters.
        convertShop(mContext, helper.itemView, item.getStore());
    }

    /**
     * Fills an item_collection row with a shop, as ShopListAdapter does.
     */
    public static void convertShop(Context context, View row, ShopList.DataBean shop) {
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,
                ImageConfigImpl.builder()
                        .url(shop.getCover())
                        .isCenterCrop(true)
                        .placeholder(R.mipmap.img_zw_2)
                        .imageView(row.findViewById(R.id.imageGood))
                        .build());
        ((TextView) row.findViewById(R.id.textTitle)).setText(shop.getName());
        ((TextView) row.findViewById(R.id.textPrice)).setText("€" + shop.getRating_statistic().getPer_person_price() + "/人");
        ((TextView) row.findViewById(R.id.textAddress)).setText(shop.getAddress().getDetail());
        ((TextView) row.findViewById(R.id.textType)).setText(TextUtils.join(" ", shop.getCategories()));
        ((ScaleRatingBar) row.findViewById(R.id.simpleRatingBar)).setRating(((float) shop.getRating_statistic().getScore()) / 2);
    }
}
