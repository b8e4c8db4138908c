/*
 * Wires app-wide startup work into the framework's application lifecycle: onCreate skips setup in
 * the LeakCanary analyzer process, stores a disabled RefWatcher in the app component's extras,
 * maps the "phone_code" domain for RetrofitUrlManager, then configures the Beta upgrade module and
 * starts Bugly. The two other lifecycle callbacks do nothing.
 */
package com.mivivex.live.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.mivivex.live.R;
import com.mivivex.live.mvp.ui.activity.MainActivity;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Description: Application生命周期管理类
 */
public class AppLifecyclesImpl implements AppLifecycles {


    /**
     * No setup happens before the base context is attached; all initialization lives in onCreate.
     */
    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not initialize your app in this process.
            return;
        }
        //leakCanary内存泄露检查已关闭
        ArmsUtils.obtainAppComponentFromContext(application).extras()
                .put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
        // Services that name the "phone_code" domain are redirected to PHONE_CODE_URL. This
        // depends on GlobalConfiguration passing the OkHttp builder to RetrofitUrlManager.with.
        RetrofitUrlManager.getInstance().putDomain("phone_code", Constants.PHONE_CODE_URL);

        //Beta
        /**
         * true表示app启动自动初始化升级模块
         */
        Beta.autoInit = true;

        /**
         * true表示app启动自动检查更新; false表示不会自动检查更新,需要手动调用Beta.checkUpgrade()方法;
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 延迟1秒初始化升级模块
         */
        Beta.initDelay = 1000L;

        /*** 设置通知栏大图标，largeIconId为项目中的图片资源;*/
        Beta.largeIconId = R.mipmap.icon_logo;
        /*** 设置状态栏小图标，smallIconId为项目中的图片资源Id; */
        Beta.smallIconId = R.mipmap.icon_logo;
        /**
         * 增加权限申请提示的指定页面，参数为activity的class
         */
        Beta.canShowUpgradeActs.add(MainActivity.class);
        /**
         * bugly初始化，第三个参数为true标识开启debug模式，false关闭。
         */
        Bugly.init(application, Constants.BUGLY_ID, true);
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
