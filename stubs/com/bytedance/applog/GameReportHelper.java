// Small working replacement for AppLog's game events: each is sent through AppLog's log.
package com.bytedance.applog;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.send("event register method=" + method + " success=" + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.send("event login method=" + method + " success=" + isSuccess);
    }
}
