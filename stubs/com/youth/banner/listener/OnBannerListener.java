// Replaces Banner's OnBannerListener: a tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
