/*
 * Splash callbacks: onShow hands over the ad view and a SkipView, and onClose signals the end.
 */
package com.raltedor.merge.listener;

import android.view.View;

import com.raltedor.view.SkipView;

public interface ISplashListener {

    /**
     * 可以展示开屏广告的回调
     */
    void onShow(View view, SkipView skipView);

    /**
     * 关闭事件回调
     */
    void onClose();
}
