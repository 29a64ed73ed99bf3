/*
 * Static ad slot ids filled by TTAd.initAdId; an empty id makes banner, interstitial and reward
 * loads return early.
 */
package com.raltedor.ad;

public class TTAdId {
    public static String APP_ID = ""; //appId
    public static String BANNER_ID = "";//Banner广告
    public static String VIDEO_ID = "";//激励视频
    public static String INTERSTITIAL_ID = "";//插屏广告
    public static String NATIVE_ID = ""; //信息流
    public static String SPLASH_ID = ""; //开屏广告
}
