/*
 * Holds the six ad unit IDs as mutable statics, empty until initAdId fills them.
 */
package com.raltedor.ad;

public class TencentAdId {


    public static String APP_ID = "";

    public static String BANNER_ID = "";

    public static String SPLASH_ID = "";

    public static String VIDEO_ID = "";

    public static String INTERSTITIAL_ID = "";

    public static String NATIVE_ID = "";
}
