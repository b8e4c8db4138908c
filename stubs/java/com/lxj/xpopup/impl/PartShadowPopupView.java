// Stands in for XPopup's PartShadowPopupView (com.lxj:xpopup): a full-width panel dropping from its anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(WindowManager.LayoutParams lp) {
        lp.x = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    }
}
