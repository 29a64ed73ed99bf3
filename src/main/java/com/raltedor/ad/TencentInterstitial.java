/*
 * Manages one interstitial ad object as a singleton adapter. init creates the listener once and
 * then loads; each load builds a new UnifiedInterstitialAD with video settings and starts
 * fetching. When the ad arrives, the listener sets the ready flag that show and hasInterstitial
 * check. Closing reports onClose, destroys the ad and loads a replacement at once. A no-fill also
 * destroys it but goes through delayLoad. The listener, the ad object and the flag are the state
 * these calls share.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raltedor.merge.adapter.InterstitialAdapter;
import com.raltedor.util.LogUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class TencentInterstitial extends InterstitialAdapter {
    private static TencentInterstitial _instance;

    protected TencentInterstitial(Activity activity) {
        super(activity);
    }

    private UnifiedInterstitialAD mUnifiedInterstitialAD = null;
    private boolean mInterstitialIsReady = false;

    public static TencentInterstitial instance(Activity activity) {
        // Only the first call's activity is kept.
        if (_instance == null) {
            _instance = new TencentInterstitial(activity);
        }
        return _instance;
    }

    @Override
    public void init() {
        super.init();
        // Shared by every ad object that load() creates, so init() must run before load().
        mUnifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.d("gdt interstitial  onADReceive  插屏加载完毕");
                _instance.onLoad();
                mInterstitialIsReady = true;
            }

            @Override
            public void onVideoCached() {
                LogUtils.d("gdt interstitial  onADReceive  插屏缓存完毕");

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d("gdt interstitial  onNoAD  插屏无广告  code:" + adError.getErrorCode() + "   msg:" + adError.getErrorMsg());

                // On no fill, the ad object is dropped so show() returns early. The no-fill is
                // counted, then delayLoad loads again until the limit.
                mUnifiedInterstitialAD.destroy();
                mUnifiedInterstitialAD = null;
                mInterstitialIsReady = false;
                _instance.onError(adError.getErrorCode(), adError.getErrorMsg());
                _instance.delayLoad();
            }

            @Override
            public void onADOpened() {
                LogUtils.d("gdt interstitial  onADOpened  插屏打开");
            }

            @Override
            public void onADExposure() {
                LogUtils.d("gdt interstitial  onADOpened  插屏曝光");
                _instance.onShow(true, "");
            }

            @Override
            public void onADClicked() {
                LogUtils.d("gdt interstitial  onADOpened  插屏点击");
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtils.d("gdt interstitial  onADOpened  插屏关闭");
                _instance.onClose();
                // The closed ad is destroyed and cleared along with the ready flag before load()
                // starts the next one, so show() cannot reach the old object.
                mUnifiedInterstitialAD.destroy();
                mUnifiedInterstitialAD = null;
                mInterstitialIsReady = false;
                _instance.load();
            }
        };

        load();
    }

    private UnifiedInterstitialADListener mUnifiedInterstitialADListener = null;

    /**
     * 由自动播放策略换算视频播放策略，策略为 0 时按是否连接 WiFi 决定
     */
    public static int getVideoPlayPolicy(int videoPlayPolicy, Context context) {
        // Maps 1 to 1 and 2 to 2. A 0 gives 1 on a connected WiFi network and 2 otherwise,
        // including when no WiFi info is returned. Any other value, such as 3, gives 0.
        if (videoPlayPolicy == 1) {
            return 1;
        } else if (videoPlayPolicy == 0) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((networkInfo == null) || !networkInfo.isConnected()) {
                return 2;
            } else {
                return 1;
            }
        } else if (videoPlayPolicy == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public void load() {
        super.load();
        mUnifiedInterstitialAD = new UnifiedInterstitialAD(mActivity, TencentAdId.INTERSTITIAL_ID, mUnifiedInterstitialADListener);
        // Built with autoplay policy 1; if getAutoPlayPolicy reports that value back,
        // getVideoPlayPolicy below returns 1 without checking WiFi.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .build();
        mUnifiedInterstitialAD.setVideoOption(option);
        mUnifiedInterstitialAD.setMinVideoDuration(10);
        mUnifiedInterstitialAD.setMaxVideoDuration(20);
        mUnifiedInterstitialAD.setVideoPlayPolicy(getVideoPlayPolicy(option.getAutoPlayPolicy(), mActivity));
        mUnifiedInterstitialAD.loadAD();
    }

    @Override
    public void show() {
        super.show();
        // The check runs on the caller's thread, and only the show call itself is posted to the UI
        // thread.
        if (mUnifiedInterstitialAD == null || !mInterstitialIsReady) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUnifiedInterstitialAD.show();
            }
        });

    }

    @Override
    public boolean hasInterstitial() {
        // Set when an ad arrives and cleared at every point where the ad object is destroyed, so
        // it tracks whether a shown ad exists.
        return mInterstitialIsReady;
    }
}
