// Stand-in for the TT ad SDK's reward video: showing it reports onAdShow, and a few seconds later,
// as a player who watches to the end, video complete, the slot's reward and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    static final int VIDEO_MILLIS = 5000;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final AdSlot mSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot slot) {
        mSlot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener listener = mListener;
        TTAdSdk.MAIN.post(listener::onAdShow);
        TTAdSdk.MAIN.postDelayed(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, mSlot.mRewardAmount, mSlot.mRewardName);
            listener.onAdClose();
        }, VIDEO_MILLIS);
    }
}
