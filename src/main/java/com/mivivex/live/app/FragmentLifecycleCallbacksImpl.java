package com.mivivex.live.app;

import android.support.v4.app.FragmentManager;

/**
 * Fragment生命周期回调,目前无需处理
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
}
