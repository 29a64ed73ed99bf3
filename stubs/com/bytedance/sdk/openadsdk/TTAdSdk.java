// Stand-in for the TT ad SDK's entry point. The ad service can't be had here: this starts a
// TTAdManager whose ads fill from the slot ids alone, and logs the app id it was started with
// under TAG. Every callback of the stand-in is posted to the main Looper (MAIN), never made from
// inside the call that causes it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {

    public static final String TAG = "TTAdSdk";

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static TTAdManager sAdManager;

    public static TTAdManager init(Context context, TTAdConfig config) {
        Log.i(TAG, "init appId=" + config.mAppId + " appName=" + config.mAppName);
        sAdManager = new TTAdManager();
        return sAdManager;
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
