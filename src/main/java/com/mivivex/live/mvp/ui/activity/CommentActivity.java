/*
 * Gathers a review for the shop in the "id" extra: a star rating starting at 5, required text, and
 * photos chosen through PictureSelector and shown in a grid. Each picker result replaces the whole
 * contents of the injected selectList and refreshes the grid adapter. On submit, the compressed
 * path of each selected photo becomes a File in the injected files list. The files, the text, the
 * doubled star score and the id then go to the presenter's evaluations.
 */
package com.mivivex.live.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivivex.live.R;
import com.mivivex.live.app.utils.FullyGridLayoutManager;
import com.mivivex.live.app.utils.LoadingDialog;
import com.mivivex.live.di.component.DaggerCommentComponent;
import com.mivivex.live.mvp.contract.CommentContract;
import com.mivivex.live.mvp.presenter.CommentPresenter;
import com.mivivex.live.mvp.ui.adapter.GridImageAdapter;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * 写评价: stars, text and up to 9 photos for a shop.
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {
    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Its contents are replaced on each picker result, not appended, so it always matches the last
     * selection returned.
     */
    @Inject
    List<LocalMedia> selectList;
    /**
     * Rebuilt from selectList on every submit, so a second submit does not repeat photos.
     */
    @Inject
    List<File> files;
    @Inject
    FullyGridLayoutManager layoutManager;
    @Inject
    GridImageAdapter adapter;
    @Inject
    LoadingDialog loadingDialog;
    private String id;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("写评价");
        id = getIntent().getStringExtra("id");
        // With no touch, 5 stars are submitted as a score of 10.
        simpleRatingBar.setRating(5);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The picker answers with the whole selection: the photos passed in plus the new picks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code keeps the current selection.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The score is sent as stars x 2 (0-10), as the lists show score / 2.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        String comment = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            showMessage("请输入评价内容");
            return;
        }
        files.clear();
        for (LocalMedia media : selectList) {
            // The compressed copy is what gets uploaded, not the original file.
            files.add(new File(media.getCompressPath()));
        }
        // The float is doubled and then cast, which truncates: 3.5 stars gives 7, and 4.5 gives 9.
        mPresenter.evaluations(files, comment, (int) (simpleRatingBar.getRating() * 2), id);
    }

    /**
     * Returns this screen as an Activity for callers that need one instead of the view interface.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // The dialog shows "提交中.." while the review uploads.
        loadingDialog.setDialog(this, "提交中..");
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Puts the shop id under the "id" key that initData reads.
     */
    public static void startCommentActivity(Context context, String id) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
