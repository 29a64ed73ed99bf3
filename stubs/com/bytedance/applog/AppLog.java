// Small working replacement for the AppLog (Rangers) analytics SDK, whose server can't be had:
// each call writes what the SDK would send, with the aid and channel it was started with, to
// android.util.Log under TAG.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {

    public static final String TAG = "AppLog";

    private static InitConfig sConfig;

    /**
     * Switches the real SDK's own debug output; what the stand-in sends is logged either way.
     */
    public static void setEnableLog(boolean enableLog) {
    }

    public static void init(Context context, InitConfig config) {
        sConfig = config;
        send("init uriConfig=" + config.mUriConfig + " enablePlay=" + config.mEnablePlay);
    }

    public static void onEventV3(String event) {
        send("event " + event);
    }

    static void send(String data) {
        String aid = sConfig == null ? null : sConfig.mAid;
        String channel = sConfig == null ? null : sConfig.mChannel;
        Log.i(TAG, data + " | aid=" + aid + " channel=" + channel);
    }
}
