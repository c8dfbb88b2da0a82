/*
 * Callback that BaseBanner invokes with the real, zero-based image index of a tapped page.
 */
package com.norraren.baseutils.banner.listener;

/**
 * 轮播图点击
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
