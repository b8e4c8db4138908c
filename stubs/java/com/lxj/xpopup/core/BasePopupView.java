// Stands in for XPopup's BasePopupView (com.lxj:xpopup): a view shown in its own Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private View atView;
    private boolean shadowBg = true;
    private boolean softInput;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Options from XPopup.Builder, applied at each show(). */
    public BasePopupView setOptions(View atView, boolean shadowBg, boolean softInput) {
        this.atView = atView;
        this.shadowBg = shadowBg;
        this.softInput = softInput;
        return this;
    }

    public BasePopupView show() {
        if (dialog == null) {
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDismiss());
        }
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        if (atView != null) {
            // drops down from the anchor's lower edge
            int[] loc = new int[2];
            atView.getLocationOnScreen(loc);
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = loc[0];
            lp.y = loc[1] + atView.getHeight();
        }
        place(lp);
        w.setAttributes(lp);
        if (shadowBg) w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (softInput) w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        return this;
    }

    /** Lets a kind of popup size and place its window. */
    protected void place(WindowManager.LayoutParams lp) {
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isDismiss() {
        return dialog == null || !dialog.isShowing();
    }

    /** Called once, before the first show: builds the content from getImplLayoutId(). */
    protected void onCreate() {
        if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
    }

    protected void onDismiss() {
    }

    protected int getImplLayoutId() {
        return 0;
    }
}
