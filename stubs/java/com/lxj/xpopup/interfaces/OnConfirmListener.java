// Stands in for XPopup's OnConfirmListener (com.lxj:xpopup): 确定 of a confirm popup was tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
