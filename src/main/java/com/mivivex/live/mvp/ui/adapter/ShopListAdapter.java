/*
 * Binds one shop per list row: its cover image with a placeholder, name, per-person price, address
 * detail, category tags and score. The price gets a euro prefix and a "/人" suffix, e.g. 30 becomes
 * "€30/人". The score is halved onto the star bar, e.g. 8 shows as 4.0.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.ShopList;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ShopList.DataBean,BaseViewHolder> {


    public ShopListAdapter(int layoutResId, @Nullable List<ShopList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopList.DataBean item) {

        ImageView imageGood=helper.getView(R.id.imageGood);
        ScaleRatingBar simpleRatingBar= helper.getView(R.id.simpleRatingBar);
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                .url(item.getCover())
                .isCenterCrop(true)
                .placeholder(R.mipmap.img_zw_2)
                .imageView(imageGood)
                .build());
        helper.setText(R.id.textTitle,item.getName());
        helper.setText(R.id.textPrice,"€"+item.getRating_statistic().getPer_person_price()+"/人");
        helper.setText(R.id.textAddress,item.getAddress().getDetail());

        // Every category is followed by one space, so ["Cafe","Bar"] gives "Cafe Bar " with a
        // trailing space. An empty category list gives empty text.
        StringBuilder tagType=new StringBuilder();
        for (String s : item.getCategories()) {
            tagType.append(s);
            tagType.append(" ");
        }
        helper.setText(R.id.textType,tagType.toString());
        simpleRatingBar.setRating(((float) item.getRating_statistic().getScore())/2);
    }
}
