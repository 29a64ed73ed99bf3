/*
 * Loads a single express banner through the shared TTAdNative, renders it, and keeps the rendered
 * view for show and hide, which pass it on through handleBannerEvent. init builds the interaction
 * listener and starts load. A successful load stores the ad, reports onLoad, attaches that
 * listener and calls render, and onRenderSuccess stores mBannerView. A load error, an empty
 * result, a missing express view and a render failure all end in destroy, which clears the ad and
 * schedules the next attempt, so the banner keeps retrying until one renders.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.raltedor.constants.What;
import com.raltedor.merge.adapter.BannerAdapter;
import com.raltedor.util.DeviceUtils;
import com.raltedor.util.LogUtils;

import java.util.List;

/**
 * 穿山甲banner
 */
public class TTBanner extends BannerAdapter {

    private static TTBanner _instance = null;
    public TTNativeExpressAd mTTBannerAd;
    /**
     * Assigned in init before its first load, and attached to every ad that load returns.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener mBannerAdInteractionListener; //广告交互监听器
    public View mBannerView;

    public static TTBanner instance(Activity activity, Handler handler) {
        if (_instance == null) {
            _instance = new TTBanner(activity, handler);
        }
        return _instance;
    }

    protected TTBanner(Activity activity, Handler handler) {
        super(activity, handler);
    }

    public void init() {
        super.init();
        mBannerAdInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                LogUtils.d("tt  Banner被点击...");

            }

            @Override
            public void onAdShow(View view, int i) {
                LogUtils.d("tt  Banner已展示...");
                _instance.onShow(true, "");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                LogUtils.d("tt  Banner渲染失败...");
                _instance.onShow(false, s);
                // A render failure tears the banner down, and destroy() then schedules the next
                // load through delayLoad.
                destroy();
            }

            @Override
            public void onRenderSuccess(View view, float v, float v2) {
                LogUtils.d("tt  Banner渲染成功...");
                // Only here does mBannerView get set, so hasBanner() turns true after rendering,
                // not at onLoad.
                mBannerView = view;
            }
        };
        this.load();
    }

    @Override
    public void load() {
        final String adId = TTAdId.BANNER_ID;
        if (TextUtils.isEmpty(adId)) return;
        //准备广告参数
        float scale = mActivity.getResources().getDisplayMetrics().density;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600.0F, 100.0F)
                .setImageAcceptedSize((int)(601.0F * scale),(int)(scale * 200.0F))
                .setOrientation(DeviceUtils.isLandScape(mActivity) ? 2 : 1)
                .build();
        //调用拉取广告接口，等待接口返回值
        TTAd.instance().mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errcode, String errmsg) {
                LogUtils.d("tt  Banner广告加载失败 errcode:" + errcode + "   errmsg:" + errmsg);
                _instance.onError(errcode, errmsg);
                destroy();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                LogUtils.d("tt  Banner广告加载成功");
                // A null or empty list is treated like a load error: it is reported with code 0
                // and passed to destroy for a retry.
                if (list == null || list.size() == 0) {
                    _instance.onError(0, "Banner广告不存在");
                    destroy();
                    return;
                }
                mTTBannerAd = list.get(0);
                mTTBannerAd.setSlideIntervalTime(30);
                //调用render，开始渲染，render后广告才会真正展示出来
                if (mTTBannerAd.getExpressAdView() == null) {
                    _instance.onError(0, "Banner广告不存在");
                    destroy();
                    return;
                } else {
                    // onLoad is reported before render, so hasBanner() still reads false while
                    // onLoad handlers run.
                    _instance.onLoad();
                    mTTBannerAd.setExpressInteractionListener(mBannerAdInteractionListener);
                    mTTBannerAd.render();
                }
            }
        });
    }

    @Override
    public void show(int idx) {
        super.show(idx);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread; a view that already has a parent is shown again, and one
                // without a parent is passed along with WHAT_CREATE_BANNER.
                if (!hasBanner()) return;
                if (mBannerView.getParent() != null) {
                    handleBannerEvent(What.WHAT_SHOW_BANNER);
                } else {
                    handleBannerEvent(What.WHAT_CREATE_BANNER, mBannerView);
                }
            }
        });
    }

    @Override
    public void hide() {
        super.hide();
        // There is nothing to hide when no banner is loaded or rendered, or when the view has no
        // parent.
        if (mTTBannerAd == null || mBannerView == null) return;
        if (mBannerView.getParent() != null) {
            handleBannerEvent(What.WHAT_HIDE_BANNER);
        }
    }

    @Override
    public boolean hasBanner() {
        // Both are needed: an ad that loaded but has not rendered has no view yet.
        return mTTBannerAd != null && mBannerView != null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // With nothing loaded (a failed request) it only schedules the next load through
        // delayLoad. References are cleared before event -1 and delayLoad, so hasBanner() is
        // already false when they run.
        if (mTTBannerAd == null) {
            _instance.delayLoad();
            return;
        }
        mTTBannerAd.destroy();
        mTTBannerAd = null;
        mBannerView = null;
        handleBannerEvent(What.WHAT_REMOVE_BANNER);
        _instance.delayLoad();
    }


}
