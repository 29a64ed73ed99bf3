// Stand-in for the GDT ad SDK's manager. The ad service can't be had here: start-up only logs the
// app id under TAG. Every callback of the GDT stand-ins is posted to the main Looper, never made
// from inside the call that causes it; a load whose position id is empty fails, any other fills.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTADManager {

    public static final String TAG = "GDT";

    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        Log.i(TAG, "initWith appId=" + appId);
        return true;
    }
}
