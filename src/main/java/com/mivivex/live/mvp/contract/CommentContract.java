/*
 * Declares a model that sends an evaluation with a list of files, comment text, an integer score
 * and store, member and order ids, and a view that exposes its Activity.
 */
package com.mivivex.live.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.mivivex.live.mvp.model.entity.AddEvaluation;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface CommentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<AddEvaluation> evaluations(List<File> file, String comment, int score, String store, String member ,String order_id);
    }
}
