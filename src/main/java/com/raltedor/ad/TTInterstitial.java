/*
 * Preloads one interstitial express ad through the shared TTAdNative and keeps it in
 * mTTInteractionAd until it is dismissed or fails to render. show attaches the interaction
 * listener and calls render on the UI thread, and the ad is displayed on the activity only from
 * onRenderSuccess. Dismissal and render failure clear the ad and call load at once, while a load
 * error retries through delayLoad.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.raltedor.merge.adapter.InterstitialAdapter;
import com.raltedor.util.DeviceUtils;
import com.raltedor.util.LogUtils;

import java.util.List;

public class TTInterstitial extends InterstitialAdapter {


    private static TTInterstitial _instance = null;
    public TTNativeExpressAd mTTInteractionAd;
    public TTNativeExpressAd.AdInteractionListener mAdInteractionListener; //广告交互监听器

    public static TTInterstitial instance(Activity activity) {
        if (_instance == null) {
            _instance = new TTInterstitial(activity);
        }
        return _instance;
    }

    private TTInterstitial(Activity activity) {
        super(activity);
    }


    @Override
    public void init() {
        super.init();
        mAdInteractionListener = new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                LogUtils.d("tt  插屏广告被点击...");
            }

            @Override
            public void onAdShow(View view, int i) {
                LogUtils.d("tt  插屏广告展示成功...");
                _instance.onShow(true, "");

            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                LogUtils.d("tt  插屏广告渲染失败...");
                // Clearing before load makes hasInterstitial() false until the next ad arrives.
                mTTInteractionAd = null;
                load();

            }

            @Override
            public void onRenderSuccess(View view, float v, float v2) {
                LogUtils.d("tt  插屏广告渲染成功...");
                mTTInteractionAd.showInteractionExpressAd(mActivity);
            }

            @Override
            public void onAdDismiss() {
                LogUtils.d("tt  插屏广告被关闭...");
                // Cleared before onClose so hasInterstitial() already reads false when onClose
                // runs; load follows to fetch the next ad.
                mTTInteractionAd = null;
                onClose();
                load();
            }
        };
        this.load();
    }

    @Override
    public void load() {
        super.load();
        final String adId = TTAdId.INTERSTITIAL_ID;
        LogUtils.d("插屏 codeId :"+ adId);
        if (TextUtils.isEmpty(adId)) return;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(240.0f, 360.0f)
                .setImageAcceptedSize(200, 300)
                .setOrientation(DeviceUtils.isLandScape(mActivity) ? 2 : 1)
                .build();
        TTAd.instance().mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errcode, String errmsg) {
                LogUtils.d("tt  插屏广告加载失败 errcode:" + errcode + "   errmsg:" + errmsg);
                TTInterstitial.this.onError(errcode, errmsg);
                // Load errors are retried through delayLoad, while dismissal and render failure
                // reload directly.
                delayLoad();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list is ignored: no error is reported and no retry is scheduled
                // from here.
                if (list == null || list.size() == 0) return;
                LogUtils.d("tt 插屏广告加载成功...");
                // Stored before onLoad so hasInterstitial() reads true inside it.
                mTTInteractionAd = list.get(0);
                onLoad();

            }
        });
    }

    @Override//显示
    public void show() {
        // The field stays set through render and display, so hasInterstitial() remains true while
        // the ad is showing, until dismissal or a render failure.
        if (mTTInteractionAd == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is attached here rather than at load, and a successful render is
                // what triggers the actual display.
                mTTInteractionAd.setExpressInteractionListener(mAdInteractionListener);
                mTTInteractionAd.render();
            }
        });
    }

    @Override
    public boolean hasInterstitial() {
        return mTTInteractionAd != null;
    }
}
