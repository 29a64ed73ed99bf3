/*
 * Drives one banner view through the ad SDK as a singleton adapter. init creates the listener once
 * and then loads; each load builds a fresh UnifiedBannerView that reuses that listener. The
 * listener marks the view ready when it arrives and reports exposure. show, on the UI thread, and
 * hide turn the ready view into create, show or hide events for handleBannerEvent. destroy tears
 * the view down, sends a remove event and calls delayLoad.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.os.Handler;

import com.raltedor.constants.What;
import com.raltedor.merge.adapter.BannerAdapter;
import com.raltedor.util.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class TencentBanner extends BannerAdapter {
    private static TencentBanner _instance;

    private TencentBanner(Activity activity, Handler handler) {
        super(activity, handler);
    }

    /**
     * Only the first call's activity and handler are used; later arguments are ignored.
     */
    public static TencentBanner instance(Activity activity, Handler handler) {
        if (_instance == null) {
            _instance = new TencentBanner(activity, handler);
        }
        return _instance;
    }

    private UnifiedBannerView mBannerView = null;
    private boolean bannerIsReady = false;

    @Override
    public void init() {
        super.init();
        // Built once here and shared by every view that load() creates, so load() needs init() to
        // have run first.
        listener = new UnifiedBannerADListener() {
            /**
             * 广告请求失败回调
             * @param adError : 错误信息
             */
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d("gdt  Banner广告加载失败 errcode:" + adError.getErrorCode() + "   errmsg:" + adError.getErrorMsg());
                // A failed request is reported, then destroy() drops the view and hands off to
                // delayLoad.
                _instance.onError(adError.getErrorCode(), adError.getErrorMsg());
                destroy();
            }

            /**
             * 广告请求成功
             */
            @Override
            public void onADReceive() {
                LogUtils.d("gdt  Banner广告加载成功");
                _instance.onLoad();
                // load() resets this flag for each new view. The show and hasBanner checks pair it
                // with mBannerView being non-null, which destroy() clears.
                bannerIsReady = true;
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExposure() {
                LogUtils.d("gdt  Banner广告曝光");
                _instance.onShow(true, "");
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onADClosed() {
                LogUtils.d("gdt  Banner广告被关闭");
            }

            /**
             * 广告被点击
             */
            @Override
            public void onADClicked() {
                LogUtils.d("gdt  Banner广告被点击");
            }

            /**
             * 广告浮层关闭
             */
            @Override
            public void onADCloseOverlay() {
            }

            /**
             * 广告点击将要离开应用
             */
            @Override
            public void onADLeftApplication() {
            }

            /**
             * 广告浮层打开
             */
            @Override
            public void onADOpenOverlay() {
            }
        };
        load();
    }

    private UnifiedBannerADListener listener = null;

    /**
     * 创建 UnifiedBannerView 并开始加载，轮播时间 30 秒
     */
    @Override
    public void load() {
        super.load();
        mBannerView = new UnifiedBannerView(mActivity, TencentAdId.BANNER_ID, listener);
        bannerIsReady = false;
        mBannerView.setRefresh(30);
        mBannerView.loadAD();
    }

    @Override
    public void show(int gravity) {
        super.show(gravity);
        // The checks sit inside the Runnable, so they read the state when the UI thread runs it,
        // not at the time of the call.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerView == null || !bannerIsReady) {
                    return;
                }
                // 1: 添加视图, 2: 显示已添加的 banner
                if (mBannerView.getParent() == null) {
                    handleBannerEvent(What.WHAT_CREATE_BANNER, mBannerView);
                } else {
                    handleBannerEvent(What.WHAT_SHOW_BANNER);
                }
            }
        });

    }

    @Override
    public void hide() {
        super.hide();
        // Unlike show(), this runs on the caller's thread and sends a hide event only for a view
        // that is already attached.
        if (!bannerIsReady || mBannerView == null) {
            return;
        }
        if (mBannerView.getParent() != null) {
            // 3: 隐藏 banner
            handleBannerEvent(What.WHAT_HIDE_BANNER);
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        // With no view there is nothing to tear down, and no reload is scheduled either.
        if (mBannerView == null) {
            return;
        }
        mBannerView.destroy();
        mBannerView = null;
        // -1: 销毁 banner
        handleBannerEvent(What.WHAT_REMOVE_BANNER);
        _instance.delayLoad();
    }

    @Override
    public boolean hasBanner() {
        // True only between onADReceive and the next load() or destroy().
        if (mBannerView == null) {
            return false;
        }
        return bannerIsReady;
    }

}
