// Stand-in for the TT ad SDK's express ad, used as banner and interstitial. Its view is a plain
// coloured block; render() reports onRenderSuccess, the view reports onAdShow once attached to a
// window, and showInteractionExpressAd shows it, then dismisses it a few seconds later.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTNativeExpressAd {

    static final int INTERACTION_SHOW_MILLIS = 3000;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final AdSlot mSlot;
    private final View mView;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        mSlot = slot;
        mView = new View(context);
        mView.setBackgroundColor(Color.rgb(255, 160, 0));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                TTAdSdk.MAIN.post(() -> {
                    if (mListener != null) {
                        mListener.onAdShow(mView, 1);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return mView;
    }

    public void setSlideIntervalTime(int seconds) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void render() {
        final ExpressAdInteractionListener listener = mListener;
        TTAdSdk.MAIN.post(() -> listener.onRenderSuccess(mView, mSlot.mExpressWidth, mSlot.mExpressHeight));
    }

    public void showInteractionExpressAd(Activity activity) {
        final ExpressAdInteractionListener listener = mListener;
        TTAdSdk.MAIN.post(() -> listener.onAdShow(mView, 2));
        if (listener instanceof AdInteractionListener) {
            TTAdSdk.MAIN.postDelayed(((AdInteractionListener) listener)::onAdDismiss, INTERACTION_SHOW_MILLIS);
        }
    }

    /**
     * A destroyed ad reports nothing more.
     */
    public void destroy() {
        mListener = null;
    }
}
