/*
 * Keeps one process-wide loading popup built with XPopup: setDialog shows a new popup with a
 * message and dismissDialog closes it. The single popup reference is shared state, so each show
 * replaces the one before it.
 */
package com.mivivex.live.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class LoadingDialog {

    private BasePopupView basePopupView;
    /**
     * Volatile so the double-checked locking in getInstance cannot publish a partly built
     * instance.
     */
    private static volatile LoadingDialog mSingleInstance = null;

    private LoadingDialog() {
    }

    public static LoadingDialog getInstance() {
        // The lock is taken only while the instance is still null; the second check stops two
        // threads from each creating one.
        if (mSingleInstance == null) {
            synchronized (LoadingDialog.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new LoadingDialog();
                }
            }
        }
        return mSingleInstance;
    }

    /**
     * A popup still open from an earlier call is dismissed first, so only the newest stays.
     */
    public void setDialog(Context context, String str) {
        dismissDialog();
        String temp;
        // Null or empty text falls back to the default loading label.
        if (TextUtils.isEmpty(str)) {
            temp = "加载中..";
        } else {
            temp = str;
        }
        basePopupView = new XPopup.Builder(context).asLoading(temp).show();
    }

    public void dismissDialog() {
        if (basePopupView != null) {
            if (!basePopupView.isDismiss()) {
                basePopupView.dismiss();
            }
            // The reference is cleared even if the popup was already dismissed, so a later
            // dismissDialog does nothing.
            basePopupView = null;
        }
    }
}
