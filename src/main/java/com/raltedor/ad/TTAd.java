/*
 * Adapts the openadsdk SDK to IProviderApi and hands out the banner, reward, interstitial and
 * splash singletons. Calls must come in a fixed order: setAdUnitKey, then onApplication, which
 * fills TTAdId from ad.json and initializes the SDK, then onCreate. onCreate needs mTTAdManager
 * and creates the TTAdNative that banner, reward and interstitial loads read through
 * TTAd.instance().mTTAdNative. The getters pass mActivity to each singleton's instance method,
 * which uses it only when the singleton is first created, so calling them before onCreate would
 * construct that singleton with a null activity.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.raltedor.merge.IProviderApi;
import com.raltedor.merge.adapter.BannerAdapter;
import com.raltedor.merge.adapter.InterstitialAdapter;
import com.raltedor.merge.adapter.RewardAdapter;
import com.raltedor.merge.adapter.SplashAdapter;
import com.raltedor.merge.enumm.AdStatus;
import com.raltedor.util.AppUtils;
import com.raltedor.util.AssetsUtils;
import com.raltedor.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TTAd implements IProviderApi {

    private static TTAd _instance = null;

    /**
     * Created lazily on the first call; every later call returns that same object.
     */
    public static TTAd instance() {
        if (_instance == null) {
            _instance = new TTAd();
        }
        return _instance;
    }

    private TTAd() {

    }

    public Activity mActivity = null;
    public Handler mHandler = null;

    private TTAdManager mTTAdManager = null;
    public TTAdNative mTTAdNative;
    /**
     * Set by initSplashAd so that later calls return without starting a second splash init.
     */
    private boolean splashInitialized = false;

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
        // A reward still SHOWING when the host resumes is closed here with onClose(false), the
        // same value a skipped video reports.
        AdStatus curRewardStatus = TTReward.instance(mActivity).adStatus;
        if(curRewardStatus == AdStatus.SHOWING){
            TTReward.instance(mActivity).onClose(false);
        }

    }

    @Override
    public BannerAdapter getBannerAd() {
        return TTBanner.instance(mActivity, mHandler);
    }

    @Override
    public RewardAdapter getRewardAd() {
        return TTReward.instance(mActivity);
    }

    @Override
    public InterstitialAdapter getInterstitialAd() {
        return TTInterstitial.instance(mActivity);
    }

    @Override
    public SplashAdapter getSplashAd() {
        return TTSplash.instance(mActivity);
    }

    @Override
    public void initSplashAd(Activity activity) {
        if (splashInitialized) {
            return;
        }
        splashInitialized = true;
        TTSplash.instance(activity).init();
    }

    private String mUnitKey;

    @Override
    public void setAdUnitKey(String unitKey) {
        this.mUnitKey = unitKey;
    }

    /**
     * Reads ad.json from the assets and copies the object stored under mUnitKey into TTAdId.
     * Fields are assigned in order, and a missing key throws JSONException, which is only printed.
     * For example, if the object has app_id, banner_id and video_id but no interstitial_id, the
     * first three are set and the last three keep their earlier values, empty strings by default,
     * so those ad types skip loading.
     */
    private void initAdId(Context context) {
        String json = AssetsUtils.getJson(context.getApplicationContext(), "ad.json");
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject adObj = obj.getJSONObject(mUnitKey);
            TTAdId.APP_ID = adObj.getString("app_id");
            TTAdId.BANNER_ID = adObj.getString("banner_id");
            TTAdId.VIDEO_ID = adObj.getString("video_id");
            TTAdId.INTERSTITIAL_ID = adObj.getString("interstitial_id");
            TTAdId.NATIVE_ID = adObj.getString("native_id");
            TTAdId.SPLASH_ID = adObj.getString("splash_id");

            LogUtils.d("TT_APP_ID : " + TTAdId.APP_ID);
            LogUtils.d("TT_BANNER_ID : " + TTAdId.BANNER_ID);
            LogUtils.d("TT_VIDEO_ID : " + TTAdId.VIDEO_ID);
            LogUtils.d("TT_INTERSTITIAL_ID : " + TTAdId.INTERSTITIAL_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApplication(Application app) {
        // 获取广告位id
        this.initAdId(app);
        // 初始化穿山甲SDK对象
        // TTAdId.APP_ID must already be filled here. The builder receives the current string, so
        // reassigning the static field later does not reach the SDK.
        mTTAdManager = TTAdSdk.init(app,
                new TTAdConfig.Builder()
                        .appId(TTAdId.APP_ID)
                        .useTextureView(false) //不使用TextureView控件播放视频
                        .appName(AppUtils.getAppName(app))
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(AppUtils.isInDebug(app)) //调试版本开启SDK调试模式
                        .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                        .supportMultiProcess(true)
                        .build());

    }

    @Override
    public void onCreate(Bundle bundle, Activity activity, Handler handler, ViewGroup group) {
        mActivity = activity;
        mHandler = handler;
        mTTAdManager.requestPermissionIfNecessary(mActivity);
        // Banner, reward and interstitial loads use this TTAdNative, so the three init calls below
        // must stay after this line.
        mTTAdNative = mTTAdManager.createAdNative(mActivity);
        TTBanner.instance(mActivity, mHandler).init();
        TTReward.instance(mActivity).init();
        TTInterstitial.instance(mActivity).init();
    }

}
