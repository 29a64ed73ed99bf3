package com.raltedor.util;

import android.util.Log;

/**
 * Debug log lines of the library, all under one tag.
 */
public class LogUtils {

    public static final String TAG = "Merge";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
