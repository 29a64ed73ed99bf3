// Stand-in for the GDT ad SDK's interstitial: loadAD reports onADReceive (or onNoAD for an empty
// position id); show() reports it opened and exposed, and closed a few seconds later.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    static final int SHOW_MILLIS = 3000;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private UnifiedInterstitialADListener mListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    /**
     * The video settings are ignored in this stub, unlike the real SDK, which applies them.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        final UnifiedInterstitialADListener listener = mListener;
        mMain.post(() -> {
            if (TextUtils.isEmpty(mPosId)) {
                listener.onNoAD(AdError.emptyPosId());
            } else {
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    public void show() {
        final UnifiedInterstitialADListener listener = mListener;
        mMain.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
        // This stub closes on its own after 3000 ms. The real ad closes when the user dismisses
        // it.
        mMain.postDelayed(listener::onADClosed, SHOW_MILLIS);
    }

    public void destroy() {
        mListener = null;
    }
}
