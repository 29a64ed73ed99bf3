// Stand-in for the GDT ad SDK's splash: fetchAdOnly reports onADLoaded (or onNoAD for an empty
// position id); showAd puts a plain coloured block in the container, reports the show, counts
// down a few seconds with onADTick and reports onADDismissed. A splash past its expiry reports
// onNoAD instead.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    static final int COUNTDOWN_MILLIS = 3000;
    static final long EXPIRE_MILLIS = 30 * 60 * 1000;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final String mPosId;
    private final SplashADListener mListener;
    private long mExpireTimestamp;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void fetchAdOnly() {
        mMain.post(() -> {
            if (TextUtils.isEmpty(mPosId)) {
                mListener.onNoAD(AdError.emptyPosId());
            } else {
                mExpireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_MILLIS;
                mListener.onADLoaded(mExpireTimestamp);
            }
        });
    }

    public void showAd(final ViewGroup container) {
        if (SystemClock.elapsedRealtime() > mExpireTimestamp) {
            mMain.post(() -> mListener.onNoAD(AdError.expired()));
            return;
        }
        final View adView = new View(mActivity);
        adView.setBackgroundColor(Color.rgb(120, 60, 200));
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mMain.post(() -> {
            mListener.onADPresent();
            mListener.onADExposure();
        });
        for (int passed = 0; passed < COUNTDOWN_MILLIS; passed += 1000) {
            final long left = COUNTDOWN_MILLIS - passed;
            mMain.postDelayed(() -> mListener.onADTick(left), passed);
        }
        mMain.postDelayed(() -> {
            container.removeView(adView);
            mListener.onADDismissed();
        }, COUNTDOWN_MILLIS);
    }
}
