/*
 * Dagger module for the comment screen, with every binding held once per activity. It provides a
 * shared LocalMedia list, an empty File list, a LoadingDialog, a four-column grid layout manager,
 * and a GridImageAdapter whose add-picture button opens a gallery picker. The activity-scoped
 * LocalMedia list is injected into both the click listener and the adapter, so the picker's
 * preselection and the grid read the same list. The Model contract is bound to CommentModel.
 */
package com.mivivex.live.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.mivivex.live.R;
import com.mivivex.live.app.utils.FullyGridLayoutManager;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.mvp.contract.CommentContract;
import com.mivivex.live.mvp.model.CommentModel;
import com.mivivex.live.mvp.ui.adapter.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import dagger.Binds;
import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class CommentModule {


    @ActivityScope
    @Provides
    static List<LocalMedia> provideLocalMediaList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static LoadingDialog getLoadingDialog(){
        return LoadingDialog.getInstance();
    }

    @ActivityScope
    @Provides
    static List<File> provideFileList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static GridImageAdapter.onAddPicClickListener provideClickListener(List<LocalMedia> selectList, CommentContract.View view) {
        // The listener captures selectList and view when it is built. Passing selectList as
        // selectionMedia opens the picker with the current choices marked, and at most 9 images
        // can be selected. The chosen images return to the view's activity under request code
        // PictureConfig.CHOOSE_REQUEST.
        return new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {

                // 进入相册
                PictureSelector.create(view.getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture)// 主题样式
                        .selectionMode(PictureConfig.MULTIPLE)
                        .minSelectNum(1)
                        .maxSelectNum(9)
                        .previewImage(true)
                        .isCamera(true)
                        .compress(true)// 是否压缩
                        .selectionMedia(selectList)// 传入已选图片
                        .minimumCompressSize(10) // 小于10kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        };
    }

    @ActivityScope
    @Provides
    static FullyGridLayoutManager provideLayoutManager(CommentContract.View view) {
        // The arguments set four columns, a vertical orientation, and no reversed layout.
        return new FullyGridLayoutManager(view.getActivity(), 4, FullyGridLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    static GridImageAdapter provideAdapter(List<LocalMedia> list, CommentContract.View view, GridImageAdapter.onAddPicClickListener onAddPicClickListener) {
        GridImageAdapter adapter = new GridImageAdapter(view.getActivity(), onAddPicClickListener);
        // The adapter starts from the same scoped list that the click listener uses for
        // preselection.
        adapter.setList(list);
        return adapter;
    }


    @Binds
    abstract CommentContract.Model bindCommentModel(CommentModel model);
}
