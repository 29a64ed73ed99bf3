/*
 * Preloads one splash ad and hands its view to an ISplashListener on show. It creates its own
 * TTAdNative from TTAdSdk.getAdManager(), so it needs only the SDK that TTAd.onApplication
 * initializes, not TTAd.onCreate. init builds the load listener and starts the first load, and
 * only an ad with a non-null splash view is kept in mTTSplashAd. show runs executeSplash on the UI
 * thread: with an ad it attaches a listener and passes the view to onShow, and a skip or the end
 * of the countdown clears the ad, calls onClose and loads the next one.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.raltedor.merge.adapter.SplashAdapter;
import com.raltedor.merge.listener.ISplashListener;
import com.raltedor.util.DeviceUtils;
import com.raltedor.util.LogUtils;

/**
 * The splash is preloaded at init. Every failed load adds one to errorLoadTimes and retries
 * through delayLoad; a usable ad resets the count to 0.
 */
public class TTSplash extends SplashAdapter {

    public static TTSplash _instance;

    public static TTSplash instance(Activity activity) {
        if (_instance == null) {
            _instance = new TTSplash(activity);
        }
        return _instance;
    }

    protected TTSplash(Activity activity) {
        super(activity);
    }

    private TTAdNative mTTAdNative;
    private TTSplashAd mTTSplashAd;
    private TTAdNative.SplashAdListener mSplashAdListener;

    @Override
    public void init() {
        super.init();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        mSplashAdListener = new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errcode, String errmsg) {
                LogUtils.d("TT Splash 加载失败  errrocode:"+errcode+"  errormsg:"+errmsg);
                errorLoadTimes += 1;
                delayLoad();
            }

            @Override
            public void onTimeout() {
                LogUtils.d("TT Splash 加载超时");
                errorLoadTimes += 1;
                delayLoad();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.d("TT Splash 加载完成");
                // A null ad and an ad without a splash view count as failures, just like onError
                // and onTimeout.
                if(ad == null){
                    errorLoadTimes += 1;
                    delayLoad();
                    return;
                }
                if (ad.getSplashView() == null) {
                    errorLoadTimes += 1;
                    delayLoad();
                    return;
                }
                errorLoadTimes = 0;
                // Stored only after the checks, so hasSplash() is true only for an ad that has a
                // view to show.
                mTTSplashAd = ad;
            }
        };
        this.load();
    }

    @Override
    public void load() {
        super.load();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(TTAdId.SPLASH_ID)//广告位id
                .setSupportDeepLink(true)//设置广告图片是否支持deeplink
                .setImageAcceptedSize(DeviceUtils.deviceWidth(mActivity), DeviceUtils.deviceHeight(mActivity))
                .setOrientation(DeviceUtils.isLandScape(mActivity) ? 2 : 1)
                .build();

        // 加载超时时间5000毫秒
        mTTAdNative.loadSplashAd(adSlot, mSplashAdListener, 5000);
    }

    @Override
    public void show(final ISplashListener listener,ViewGroup group) {
        super.show(listener,group);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                executeSplash(listener);
            }
        });
    }

    private void executeSplash(final ISplashListener listener){
        if (mTTSplashAd != null) {
            mTTSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    LogUtils.d("TT Splash 被点击");
                }

                @Override
                public void onAdShow(View view, int type) {
                    LogUtils.d("TT Splash 已展示");
                }

                @Override
                public void onAdSkip() {
                    LogUtils.d("TT Splash 跳过");
                    // Cleared before onClose so hasSplash() reads false in the close handler; load
                    // then fetches a splash for the next show.
                    mTTSplashAd = null;
                    listener.onClose();
                    load();
                }

                @Override
                public void onAdTimeOver() {
                    LogUtils.d("TT Splash 倒计时结束");
                    mTTSplashAd = null;
                    listener.onClose();
                    load();
                }

            });
            // onShow gets the view after the listener is attached, so the skip and countdown
            // callbacks are in place before display.
            listener.onShow(mTTSplashAd.getSplashView(),null);
        } else {
            // Without a loaded ad the listener is closed at once, so the caller gets onClose
            // instead of waiting for a view.
            listener.onClose();
        }
    }

    @Override
    public boolean hasSplash() {
        return mTTSplashAd != null;
    }

}
