/*
 * File name merge.json and JSON key strings, with one key per ad format plus providerOrder and
 * providerList.
 */
package com.raltedor.merge.constants;

public class JSONConstants {

    public static final String JSON_MERGE = "merge.json";

    // 1级key
    public static final String KEY_SPLASH="splash";
    public static final String KEY_INTERSTITIAL="interstitial";
    public static final String KEY_REWARD_VIDEO="rewardedVideo";
    public static final String KEY_BANNER="banner";

    public static final String KEY_PROVIDER_ORDER ="providerOrder";
    public static final String KEY_PROVIDER_LIST ="providerList";

}
