/*
 * Model for editing the profile, with three separate requests: uploading an avatar image as
 * multipart data, reading the profile, and saving the edited text fields.
 */
package com.mivivex.live.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mivivex.live.mvp.contract.PersonalDataContract;
import com.mivivex.live.mvp.model.api.service.ApiService;
import com.mivivex.live.mvp.model.entity.CurJson;
import com.mivivex.live.mvp.model.entity.UpAvatar;
import com.mivivex.live.mvp.model.entity.UsersMe;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import javax.inject.Inject;

@ActivityScope
public class PersonalDataModel extends BaseModel implements PersonalDataContract.Model {
    @Inject
    public PersonalDataModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UpAvatar> upAvatar(File file, String user_id) {
        MultipartBody.Part avatar = MultipartBody.Part.createFormData("avatar", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        // user_id is sent as a text/plain part so it can share the multipart body with the image.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upAvatar(avatar, RequestBody.create(MediaType.parse("text/plain"), user_id));
    }

    @Override
    public Observable<UsersMe> getUsers(String user_id) {
        // Same request as MyModel.getUsers.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUsers(user_id);
    }

    @Override
    public Observable<CurJson> setUsers(String nick_name, String signature, String y_birth, String m_birth, String sex, String user_id) {
        // Birth year and month are separate strings, and nothing here validates them or sex.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).setUsers(nick_name, signature, y_birth, m_birth, sex, user_id);
    }
}
