/*
 * Prefetches a splash ad and shows it on request as a singleton adapter. init builds the listener
 * once and then loads; each load creates a fresh skip view and SplashAD and only fetches.
 * onADLoaded sets the loaded flag that show and hasSplash read, and resets the error count. show
 * checks the flag on the handler. If nothing is loaded it closes the caller's listener at once.
 * Otherwise it keeps the listener until a dismissal or failure closes it and a new ad is fetched.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.raltedor.merge.adapter.SplashAdapter;
import com.raltedor.merge.listener.ISplashListener;
import com.raltedor.util.LogUtils;
import com.raltedor.view.SkipView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class TencentSplash extends SplashAdapter {

    protected TencentSplash(Activity activity) {
        super(activity);
    }

    public static TencentSplash _instance;

    private SkipView mSkipView;

    private SplashAD mSplashAD;
    private SplashADListener mSplashADListener;
    private ISplashListener mSplashListener;

    public static TencentSplash instance(Activity activity) {
        if (_instance == null) {
            _instance = new TencentSplash(activity);
        }
        return _instance;
    }


    @Override
    public void init() {
        super.init();
        mSplashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.d("gdt   Splash  onADDismissed");
                // Closes and clears the listener stored by show() along with the flag; load() then
                // fetches the next ad with a new skip view.
                mSplashListener.onClose();
                mSplashIsLoaded = false;
                mSplashListener = null;
                load();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d("gdt   Splash  onNoAD  errorCode:" + adError.getErrorCode() + "   errorMsg:" + adError.getErrorMsg());
                mSplashIsLoaded = false;
                // A splash that fails once show() has stored the listener closes it too.
                if (mSplashListener != null) {
                    mSplashListener.onClose();
                    mSplashListener = null;
                }
                // Counts consecutive failures, and onADLoaded sets it back to 0, so two failures
                // followed by a load go 1, 2, 0.
                errorLoadTimes++;
                delayLoad();
            }

            @Override
            public void onADPresent() {
                LogUtils.d("gdt   Splash  onADPresent");
            }

            @Override
            public void onADClicked() {
                LogUtils.d("gdt   Splash  onADClicked");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                LogUtils.d("gdt   Splash  onADTick : " + millisUntilFinished);
            }

            @Override
            public void onADExposure() {
                LogUtils.d("gdt   Splash  onADExposure");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                LogUtils.d("gdt   Splash  onADLoaded : " + expireTimestamp);
                mSplashIsLoaded = true;
                errorLoadTimes = 0;
            }
        };
        load();
    }

    @Override
    public void load() {
        super.load();
        mSkipView = new SkipView(mActivity);
        // This skip view is the one later passed to the caller through onShow in show().
        mSplashAD = new SplashAD(mActivity, mSkipView, TencentAdId.SPLASH_ID, mSplashADListener, 3000);
        // Fetches without showing; showAd in show() later displays the ad in the caller's
        // ViewGroup.
        mSplashAD.fetchAdOnly();
    }

    private boolean mSplashIsLoaded = false;

    @Override
    public void show(final ISplashListener listener, final ViewGroup viewGroup) {
        super.show(listener, viewGroup);
        // Posted with a 1 ms delay, so the loaded flag is read on the handler's thread after
        // show() has returned.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mSplashIsLoaded) {
                    // With nothing loaded, the caller is closed at once and its listener is not
                    // kept.
                    listener.onClose();
                    return;
                }
                // Stored before showAd, so a dismissal or failure callback can close this caller.
                mSplashListener = listener;
                mSplashAD.showAd(viewGroup);
                mSplashListener.onShow(null, mSkipView);
            }
        }, 1);
    }

    @Override
    public boolean hasSplash() {
        // True from onADLoaded until a dismissal or a failed load.
        return mSplashIsLoaded;
    }
}
