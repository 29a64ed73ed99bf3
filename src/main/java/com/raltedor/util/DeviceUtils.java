/*
 * Reads orientation and pixel size from the Context's current resources, so width and height
 * follow the orientation in effect when called.
 */
package com.raltedor.util;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtils {

    public static boolean isLandScape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 屏幕宽度，单位像素
     */
    public static int deviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度，单位像素
     */
    public static int deviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
