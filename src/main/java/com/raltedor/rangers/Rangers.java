/*
 * Starts the AppLog analytics SDK once, using an app id chosen by package name from the asset
 * rangers.json, then reports fixed game events. onFristShowAd does nothing until init has
 * succeeded, and after it sends its event once, a flag saved through SpUtils stops repeats.
 * onCompleteRewardVideo has neither guard and reports on every call.
 */
package com.raltedor.rangers;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.raltedor.util.AppUtils;
import com.raltedor.util.AssetsUtils;
import com.raltedor.util.LogUtils;
import com.raltedor.util.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rangers {
    /**
     * Set only after AppLog.init runs, so a missing app id leaves it false and init can be tried
     * again.
     */
    public static boolean initialized;
    private static Context sContext;

    private static String EVENT_FRIST_SHOW_AD = "frist_show_ad";
    private static String EVENT_FRIST_COMPLETE_VIDEO = "frist_complete_video";
    private static String REPORT_FRIST_SHOW_AD = "report_frist_show_ad";

    public static void init(Context application) {
        if (initialized) {
            return;
        }
        sContext = application;
        LogUtils.d("巨量初始化开始");
        //渠道包对应的meta
        String channel = AppUtils.getMetaDataValue(application, "APP_CHANNEL");
        String aid = getAid(application);
        // With no app id, AppLog is never started and onFristShowAd stays silent.
        if (TextUtils.isEmpty(aid)) {
            LogUtils.d("巨量初始化失败  appId 为空");
            return;
        }
        InitConfig config = new InitConfig(aid, channel);
        //设置域名
        config.setUriConfig(0);
        config.setEnablePlay(true);
        //打印Log，仅调试版本开启
        AppLog.setEnableLog(AppUtils.isInDebug(application));

        //初始化
        AppLog.init(application, config);
        LogUtils.d("巨量初始化完毕");
        initialized = true;
        // Register and login events go out right after init, only once per process, since
        // initialized blocks a second run.
        GameReportHelper.onEventRegister("none",true);
        GameReportHelper.onEventLogin("none",true);
    }

    public static String getAid(Context context) {
        String jsonStr = AssetsUtils.getJson(context, "rangers.json");
        String packageName = AppUtils.getPackageName(context);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray rangersIdsArray = jsonObject.getJSONArray("rangersIds");
            if (rangersIdsArray == null || rangersIdsArray.length() == 0) {
                return "";
            }
            // The first entry whose packageName equals this app's wins. A missing appId gives an
            // empty string, and a missing packageName throws into the catch, which also gives an
            // empty string.
            for (int i = 0; i < rangersIdsArray.length(); i++) {
                JSONObject appIdObject = rangersIdsArray.getJSONObject(i);
                String appPackageName = appIdObject.getString("packageName");
                String appId  = appIdObject.optString("appId","");
                if (packageName.equals(appPackageName)) {
                    return appId;
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    public static void onFristShowAd() {
        if (!initialized) {
            return;
        }
        boolean report = (boolean) SpUtils.get(sContext,REPORT_FRIST_SHOW_AD,false);
        if(!report){
            LogUtils.d("巨量事件上报 --> onFristShowAd");
            AppLog.onEventV3(EVENT_FRIST_SHOW_AD);
            // The flag is saved only after the event is sent, so later calls skip the event.
            SpUtils.put(sContext,REPORT_FRIST_SHOW_AD,true);

        }
    }

    public static void onCompleteRewardVideo() {
        LogUtils.d("巨量事件上报 --> onCompleteRewardVideo");
        AppLog.onEventV3(EVENT_FRIST_COMPLETE_VIDEO);
    }
}
