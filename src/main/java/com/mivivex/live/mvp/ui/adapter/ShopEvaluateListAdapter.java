/*
 * Binds one review per list row: the reviewer's avatar as a circular, center-cropped image, a
 * score on a star bar, the name, per-person price, update time and comment text, plus an inner
 * grid of the review's pictures. Tapping a grid cell builds a preview list from all of that
 * review's picture URLs and opens a full-screen preview at the tapped position. The inner grid
 * adapter and its click listener are created again on every bind, so a recycled row shows and
 * previews only the pictures of the review it is bound to now.
 */
package com.mivivex.live.mvp.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.mivivex.live.R;
import com.mivivex.live.app.view.GridView4ScrollView;
import com.mivivex.live.mvp.model.entity.EvaluationList;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopEvaluateListAdapter extends BaseQuickAdapter<EvaluationList.DataBean,BaseViewHolder> {


    public ShopEvaluateListAdapter(int layoutResId, @Nullable List<EvaluationList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EvaluationList.DataBean item) {
        ImageView imageHeader= helper.getView(R.id.imageHeader);
        final GridView4ScrollView gridPic= helper.getView(R.id.gridPic);
        ScaleRatingBar simpleRatingBar= helper.getView(R.id.simpleRatingBar);
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .url(item.getEvaluator().getAvatar_url())
                        .isCenterCrop(true)
                        .isCircle(true)
                        .placeholder(R.mipmap.user_ziliao_touxiang)
                        .imageView(imageHeader)
                        .build());

        // The score is halved before it reaches the bar. The float cast comes before the division,
        // so an odd score keeps its half: a score of 7 shows as 3.5, not 3.
        simpleRatingBar.setRating(((float) item.getScore())/2);
        helper.setText(R.id.textName,item.getEvaluator().getNickname());
        // The euro sign goes after the number here; e.g. 25 shows as "25€".
        helper.setText(R.id.textPrice,item.getPer_person_price()+"€");
        helper.setText(R.id.textTime,item.getUpdated_at());
        helper.setText(R.id.textContent,item.getComment());

        // The cell adapter's own parameter named item is one picture URL and shadows the outer
        // review. Each cell loads that URL, center-cropped, with a placeholder shown until the
        // image arrives.
        gridPic.setAdapter(new CommonAdapter<String>(mContext,R.layout.item_evaluate_image,item.getPictures()) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, String item, int position) {
                 ImageView imageImg=viewHolder.getView(R.id.imageImg);

                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl.builder()
                                .url(item)
                                .isCenterCrop(true)
                                .placeholder(R.mipmap.img_zw_1)
                                .imageView(imageImg)
                                .build());
            }
        });


        gridPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list is built in the same order as getPictures(), so the tapped grid
                // position i points at the same picture in the preview.
                List<LocalMedia> selectList=new ArrayList<>();
                for (String s : item.getPictures()) {
                    LocalMedia localMedia=new LocalMedia();
                    localMedia.setPath(s);
                    selectList.add(localMedia);
                }

                // mContext is cast to Activity, so the adapter must be created with an Activity
                // context or this tap throws ClassCastException.
                PictureSelector.create((Activity) mContext).themeStyle(R.style.picture).openExternalPreview(i,selectList);

            }
        });
    }
}
