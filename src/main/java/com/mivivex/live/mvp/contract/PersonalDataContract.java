/*
 * Pairs a model that uploads an avatar file, fetches UsersMe and saves profile fields with a view
 * that receives the avatar and user data beans.
 */
package com.mivivex.live.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mivivex.live.mvp.model.entity.CurJson;
import com.mivivex.live.mvp.model.entity.UpAvatar;
import com.mivivex.live.mvp.model.entity.UsersMe;

import io.reactivex.Observable;

import java.io.File;

public interface PersonalDataContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void upAvatar(UpAvatar.DataBean dataBeans);
        void loadData(UsersMe.DataBean dataBeans);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<UpAvatar> upAvatar(File file,String user_id);
        Observable<UsersMe> getUsers(String user_id);
        /**
         * Saving returns a CurJson, and the view declares no callback for it; the birth and sex
         * fields are passed as strings.
         */
        Observable<CurJson> setUsers(String nick_name,String signature,String y_birth,String m_birth,String sex,String user_id);
    }
}
