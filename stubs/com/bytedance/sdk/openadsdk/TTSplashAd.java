// Stand-in for the TT ad SDK's splash: its view is a plain coloured block that, once attached to
// a window, reports onAdShow, counts down a few seconds and reports onAdTimeOver.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {

    static final int COUNTDOWN_MILLIS = 3000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View mView;
    private AdInteractionListener mListener;

    TTSplashAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.rgb(0, 120, 215));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                final AdInteractionListener listener = mListener;
                TTAdSdk.MAIN.post(() -> listener.onAdShow(mView, 1));
                TTAdSdk.MAIN.postDelayed(listener::onAdTimeOver, COUNTDOWN_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
