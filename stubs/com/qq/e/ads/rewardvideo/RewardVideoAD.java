// Stand-in for the GDT ad SDK's reward video: loadAD reports onADLoad (or onError for an empty
// position id) with an expiry some minutes ahead in SystemClock.elapsedRealtime's time base;
// showAD reports the show and, a few seconds later, as a player who watches to the end, video
// complete, the reward and close.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    static final int VIDEO_MILLIS = 5000;
    static final long EXPIRE_MILLIS = 30 * 60 * 1000;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final RewardVideoADListener mListener;
    private long mExpireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        mMain.post(() -> {
            if (TextUtils.isEmpty(mPosId)) {
                mListener.onError(AdError.emptyPosId());
                return;
            }
            mExpireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_MILLIS;
            mListener.onADLoad();
            mListener.onVideoCached();
        });
    }

    public long getExpireTimestamp() {
        return mExpireTimestamp;
    }

    public void showAD() {
        mMain.post(() -> {
            mListener.onADShow();
            mListener.onADExpose();
        });
        mMain.postDelayed(() -> {
            mListener.onVideoComplete();
            mListener.onReward();
            mListener.onADClose();
        }, VIDEO_MILLIS);
    }
}
