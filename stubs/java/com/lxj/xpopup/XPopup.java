// Stands in for XPopup's entry point (com.lxj:xpopup): the builder of the project's popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.ListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean shadowBg = true;
        private boolean softInput;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder hasShadowBg(Boolean shadow) {
            shadowBg = shadow;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean open) {
            softInput = open;
            return this;
        }

        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            // iconIds is ignored here, so the rows are text only; XPopup shows the icons beside
            // them.
            return asCustom(new ListPopupView(context, null, data, listener, false));
        }

        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return asCustom(new ListPopupView(context, title, data, listener, true));
        }

        public BasePopupView asConfirm(String title, String content, OnConfirmListener listener) {
            return asCustom(new ConfirmPopupView(context, title, content, listener));
        }

        public BasePopupView asLoading(String title) {
            return asCustom(new LoadingPopupView(context, title));
        }

        public BasePopupView asCustom(BasePopupView popup) {
            return popup.setOptions(atView, shadowBg, softInput);
        }
    }
}
