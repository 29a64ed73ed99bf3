// Stand-in for the GDT ad SDK's banner: a plain coloured block that the game adds to its layout.
// loadAD reports onADReceive (or onNoAD for an empty position id); attached to a window, it
// reports onADExposure.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private UnifiedBannerADListener mListener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        mPosId = posId;
        mListener = listener;
        setBackgroundColor(Color.rgb(0, 160, 90));
        setMinimumHeight(100);
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        final UnifiedBannerADListener listener = mListener;
        mMain.post(() -> {
            if (TextUtils.isEmpty(mPosId)) {
                listener.onNoAD(AdError.emptyPosId());
            } else {
                listener.onADReceive();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final UnifiedBannerADListener listener = mListener;
        if (listener != null) {
            mMain.post(listener::onADExposure);
        }
    }

    /**
     * A destroyed banner reports nothing more.
     */
    public void destroy() {
        mListener = null;
    }
}
