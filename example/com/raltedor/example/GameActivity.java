/*
 * Builds a root FrameLayout holding a splash container, then starts the merge library; only its
 * success callback calls onApplication, onCreate with the Handler and container, and initSplash,
 * in that order. The Handler applies the library's banner messages to one view in root, and the
 * splash listener fills and empties the container. Rangers and the stat backend start whatever
 * Merge.init reports, and resume and pause are forwarded.
 */
package com.raltedor.example;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raltedor.analysis.TalkingStat;
import com.raltedor.constants.What;
import com.raltedor.merge.Merge;
import com.raltedor.merge.MergeError;
import com.raltedor.merge.listener.IMergeInitListener;
import com.raltedor.merge.listener.ISplashListener;
import com.raltedor.rangers.Rangers;
import com.raltedor.view.SkipView;

/**
 * Does what a Cocos2d-x game's Activity does with the library, and logs under TAG what its
 * Handler and its splash listener receive.
 */
public class GameActivity extends Activity {

    public static final String TAG = "Game";

    public final TalkingStat stat = new TalkingStat();
    public FrameLayout splashContainer;
    private FrameLayout root;
    /**
     * Null until a create message and again after a remove; show and hide dereference it, so they
     * expect a create first.
     */
    private View bannerView;

    /**
     * Bound to the main Looper, so these view changes run on the UI thread whichever thread sends
     * the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case What.WHAT_CREATE_BANNER:
                    bannerView = (View) msg.obj;
                    // arg1 is the FrameLayout gravity: with Gravity.BOTTOM the full-width,
                    // wrap-height banner sits at the bottom of root, drawn over the splash
                    // container added earlier.
                    root.addView(bannerView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, msg.arg1));
                    Log.i(TAG, "handler: WHAT_CREATE_BANNER, banner view added at gravity " + msg.arg1);
                    break;
                case What.WHAT_SHOW_BANNER:
                    bannerView.setVisibility(View.VISIBLE);
                    Log.i(TAG, "handler: WHAT_SHOW_BANNER");
                    break;
                case What.WHAT_HIDE_BANNER:
                    bannerView.setVisibility(View.GONE);
                    Log.i(TAG, "handler: WHAT_HIDE_BANNER");
                    break;
                case What.WHAT_REMOVE_BANNER:
                    root.removeView(bannerView);
                    // Cleared so the next create message installs a fresh view.
                    bannerView = null;
                    Log.i(TAG, "handler: WHAT_REMOVE_BANNER");
                    break;
                default:
                    break;
            }
        }
    };

    public final ISplashListener splashListener = new ISplashListener() {
        @Override
        public void onShow(View view, SkipView skipView) {
            // A null view means only the skip view is given, and it is pinned to the container's
            // top-end corner.
            if (view != null) {
                splashContainer.addView(view);
                Log.i(TAG, "splash listener: onShow with the splash view");
            } else {
                splashContainer.addView(skipView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                Log.i(TAG, "splash listener: onShow with the skip view \"" + skipView.getText() + "\"");
            }
        }

        @Override
        public void onClose() {
            // Removes whichever of the splash view and skip view were added.
            splashContainer.removeAllViews();
            Log.i(TAG, "splash listener: onClose");
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        splashContainer = new FrameLayout(this);
        root.addView(splashContainer);
        setContentView(root);

        // savedInstanceState is final so this callback can pass it on to Merge.onCreate.
        Merge.init(getApplication(), new IMergeInitListener() {
            @Override
            public void mergeInitSuccess() {
                Merge.onApplication(getApplication());
                Merge.onCreate(savedInstanceState, GameActivity.this, handler, splashContainer);
                Merge.initSplash(GameActivity.this);
            }

            @Override
            public void mergeInitFail(MergeError error) {
                Log.i(TAG, "Merge.init failed: " + error);
            }
        });
        Rangers.init(getApplication());
        stat.init(getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Merge.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Merge.onPause();
    }
}
