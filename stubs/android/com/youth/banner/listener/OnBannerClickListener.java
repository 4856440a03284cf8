// Stand-in for youth Banner 1.x's com.youth.banner.listener.OnBannerClickListener (not on Maven Central).
// Told which image was tapped. Every caller reads its lists at position - 1, so positions count
// from 1: the first image is 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
