/*
 * Posts a review as one multipart request. Each photo becomes a file part and every text field
 * becomes a plain-text part, and the ApiService sends them together.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.CommentContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.AddEvaluation;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

@ActivityScope
public class CommentModel extends BaseModel implements CommentContract.Model {
    @Inject
    public CommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddEvaluation> evaluations(List<File> file, String comment, int score, String store, String member, String order_id) {
        // An empty file list sends no picture parts; a null list throws a NullPointerException
        // when the loop starts.
        List<MultipartBody.Part> pictures = new ArrayList<>();
        for (File f : file) {
            // The field name pictures[] is repeated for every photo, in list order, and each part
            // keeps the file's own name.
            pictures.add(MultipartBody.Part.createFormData("pictures[]", f.getName(), RequestBody.create(MediaType.parse("image/*"), f)));
        }
        // The int score is sent as text, e.g. 4 becomes "4".
        return mRepositoryManager.obtainRetrofitService(ApiService.class).evaluations(pictures, text(comment), text(score + ""),
                text(store), text(member), text(order_id));
    }

    private static RequestBody text(String value) {
        // Every text field is marked text/plain so it can share the multipart body with the
        // images.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
