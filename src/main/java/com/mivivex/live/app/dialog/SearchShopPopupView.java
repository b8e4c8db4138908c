/*
 * Drops down a shop search panel: a text box for a free keyword plus a wrapping grid of hot tags
 * built from the list given to the constructor. Picking a tag, or submitting a non-empty keyword,
 * closes the panel and opens a results screen; cancel only closes it.
 */
package com.mivivex.live.app.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.mivivex.live.R;
import com.mivivex.live.mvp.model.entity.HotTags;
import com.mivivex.live.mvp.ui.activity.ShopListActivity;
import com.mivivex.live.mvp.ui.activity.ShopSearchActivity;
import com.mivivex.live.mvp.ui.adapter.HotTagsAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class SearchShopPopupView extends PartShadowPopupView {

    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private HotTagsAdapter hotTagsAdapter;
    private List<HotTags.DataBean> dataBeans;

    public SearchShopPopupView(@NonNull Context context, List<HotTags.DataBean> dataBeans) {
        super(context);
        this.dataBeans = dataBeans;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_search;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Row direction with wrapping lays tags out left to right and starts a new line when a row
        // is full, so tags of differing widths pack tightly.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setFlexWrap(FlexWrap.WRAP);
        mRecyclerView.setLayoutManager(manager);
        // Final so the click listener can read it; its positions match adapter positions because
        // the adapter is built from this list.
        final List<String> hotTags = new ArrayList<>();
        for (HotTags.DataBean bean : dataBeans){
                hotTags.add(bean.getTag());
        }
        hotTagsAdapter = new HotTagsAdapter(R.layout.item_hot_tag, hotTags);
        mRecyclerView.setAdapter(hotTagsAdapter);
        hotTagsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                // The tag text fills both the first and the last argument; the two middle ones are
                // left empty.
                ShopListActivity.startShopListActivity(getContext(),hotTags.get(position),"","",hotTags.get(position));
            }
        });
    }


    @OnClick({R.id.imageSearch, R.id.textCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageSearch:
                // Only an empty field is rejected; text made of spaces still passes and is sent as
                // the keyword, which again fills both arguments.
                if (!TextUtils.isEmpty(editSearch.getText())) {
                    dismiss();
                    ShopSearchActivity.startShopSearchActivity(getContext(),editSearch.getText().toString(),editSearch.getText().toString());
                } else {
                    ToastUtils.showShort("请输入关键字！");
                }
                break;
            case R.id.textCancel:
                // Cancel closes the panel without starting any search.
                dismiss();
                break;
        }
    }
}
