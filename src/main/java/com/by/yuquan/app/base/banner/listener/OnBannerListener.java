package com.by.yuquan.app.base.banner.listener;

/**
 * A tap on the banner's page at position (0 = first image).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
