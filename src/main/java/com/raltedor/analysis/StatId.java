package com.raltedor.analysis;

/**
 * TalkingData ids passed by TalkingStat.init.
 */
public class StatId {
    public static String APP_ID = "3A5C8E1F0B2D4C6E8A9B7D5F3E1C0A2B"; //TalkingData appId
}
