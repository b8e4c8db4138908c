// Stands in for Banner 1.4.10's OnBannerListener (com.youth.banner): a tap on the shown item.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
