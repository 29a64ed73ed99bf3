// Small working replacement for the TalkingData game analytics SDK, whose server can't be had:
// each call writes what the SDK would send, with the app id and channel it was started with, to
// android.util.Log under TAG. The device id is made once and kept in the app's preferences.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {

    public static final String TAG = "TalkingData";

    private static final String PREFS_NAME = "tdga";
    private static final String KEY_DEVICE_ID = "device_id";

    private static String sAppId;
    private static String sChannel;

    public static void init(Context context, String appId, String channel) {
        sAppId = appId;
        sChannel = channel;
        send("init");
    }

    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deviceId = sp.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        send("event " + eventId + " " + eventData);
    }

    static void send(String data) {
        Log.i(TAG, data + " | appId=" + sAppId + " channel=" + sChannel);
    }
}
