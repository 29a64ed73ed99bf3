// Stand-in for the TT ad SDK's loader: a request whose code id is empty fails through onError,
// any other fills with one ad. Results are posted to the main Looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    static final int ERROR_EMPTY_CODE_ID = 40006;
    static final String ERROR_EMPTY_CODE_ID_MSG = "code id is empty";

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    private void loadExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            // An empty code id is this stub's only failure. The real SDK loads over the network
            // and can also fail for lack of fill.
            if (TextUtils.isEmpty(slot.mCodeId)) {
                listener.onError(ERROR_EMPTY_CODE_ID, ERROR_EMPTY_CODE_ID_MSG);
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(mContext, slot)));
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        TTAdSdk.MAIN.post(() -> {
            if (TextUtils.isEmpty(slot.mCodeId)) {
                listener.onError(ERROR_EMPTY_CODE_ID, ERROR_EMPTY_CODE_ID_MSG);
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                // This stub reports cached right after load. The real SDK reports it once the
                // video has downloaded.
                listener.onRewardVideoCached();
            }
        });
    }

    /**
     * The stand-in answers at once, so the timeout never runs out.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        TTAdSdk.MAIN.post(() -> {
            if (TextUtils.isEmpty(slot.mCodeId)) {
                listener.onError(ERROR_EMPTY_CODE_ID, ERROR_EMPTY_CODE_ID_MSG);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(mContext));
            }
        });
    }
}
