// Stands in for XPopup's CenterPopupView (com.lxj:xpopup): a popup centred on the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
