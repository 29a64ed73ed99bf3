/*
 * Binds the ad SDK to the app's provider interface and sets the order of setup. onApplication
 * reads the unit IDs for the key given to setAdUnitKey from the ad.json asset into TencentAdId,
 * then starts the SDK with the app ID. onCreate stores the activity and handler and initialises
 * the banner, interstitial and reward singletons. initSplashAd initialises the splash singleton
 * once. The getters return those same singletons, so the activity that first created each one
 * stays in use.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.raltedor.merge.IProviderApi;
import com.raltedor.merge.adapter.BannerAdapter;
import com.raltedor.merge.adapter.InterstitialAdapter;
import com.raltedor.merge.adapter.RewardAdapter;
import com.raltedor.merge.adapter.SplashAdapter;
import com.raltedor.util.AssetsUtils;
import com.raltedor.util.LogUtils;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentAd implements IProviderApi {

    private static TencentAd _instance;

    public static TencentAd instance() {
        if (_instance == null) {
            _instance = new TencentAd();
        }
        return _instance;
    }

    private TencentAd() {
    }

    public Activity mActivity;
    public Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState, Activity activity, Handler handler, ViewGroup adView) {
        mActivity = activity;
        mHandler = handler;
        // Must run after onApplication, because each init() here starts a load with the IDs that
        // initAdId fills in; before that they are still empty strings.
        TencentBanner.instance(mActivity, mHandler).init();
        TencentInterstitial.instance(mActivity).init();
        TencentReward.instance(mActivity).init();
    }

    /**
     * Makes a second initSplashAd call do nothing, even when it passes another activity.
     */
    private boolean splashInitialized = false;

    @Override
    public void initSplashAd(Activity activity) {
        if (splashInitialized) {
            return;
        }
        splashInitialized = true;
        TencentSplash.instance(activity).init();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public BannerAdapter getBannerAd() {
        return TencentBanner.instance(mActivity, mHandler);
    }

    @Override
    public RewardAdapter getRewardAd() {
        return TencentReward.instance(mActivity);
    }

    @Override
    public InterstitialAdapter getInterstitialAd() {
        return TencentInterstitial.instance(mActivity);
    }

    @Override
    public SplashAdapter getSplashAd() {
        // Once initSplashAd has built the splash singleton, its own activity is kept and mActivity
        // here is ignored.
        return TencentSplash.instance(mActivity);
    }


    /**
     * Selects the top-level object of ad.json to read, so it must be set before onApplication runs
     * initAdId.
     */
    private String mUnitKey;

    @Override
    public void setAdUnitKey(String key) {
        mUnitKey = key;
    }

    @Override
    public void onApplication(Application app) {
        LogUtils.d("广点通广告初始化");
        // The IDs are read before initWith because the SDK is started with TencentAdId.APP_ID.
        initAdId(app);
        GDTADManager.getInstance().initWith(app, TencentAdId.APP_ID);
        GlobalSetting.setChannel(1);
        GlobalSetting.setEnableMediationTool(true);
    }

    private void initAdId(Context context) {
        String content = AssetsUtils.getJson(context.getApplicationContext(), "ad.json");
        // If the JSON is malformed, or the key's object or a field is missing, the exception is
        // printed. Fields assigned before the failure keep their new values, and the rest keep
        // their old ones.
        try {
            JSONObject object = new JSONObject(content);
            JSONObject unit = object.getJSONObject(mUnitKey);
            TencentAdId.APP_ID = unit.getString("app_id");
            TencentAdId.BANNER_ID = unit.getString("banner_id");
            TencentAdId.VIDEO_ID = unit.getString("video_id");
            TencentAdId.INTERSTITIAL_ID = unit.getString("interstitial_id");
            TencentAdId.NATIVE_ID = unit.getString("native_id");
            TencentAdId.SPLASH_ID = unit.getString("splash_id");

            LogUtils.d("TENCENT_APP_ID : " + TencentAdId.APP_ID);
            LogUtils.d("TENCENT_BANNER_ID : " + TencentAdId.BANNER_ID);
            LogUtils.d("TENCENT_VIDEO_ID : " + TencentAdId.VIDEO_ID);
            LogUtils.d("TENCENT_INTERSTITIAL_ID : " + TencentAdId.INTERSTITIAL_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
