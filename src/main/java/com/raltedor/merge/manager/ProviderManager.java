/*
 * Reads the asset merge.json, builds an ad SDK object for each key under providerList, and keeps
 * the objects in a map by provider type. The banner, interstitial, reward and splash managers
 * query that map. Lifecycle calls and splash setup are then forwarded to every object in it.
 * initProvider must run first, since the map starts empty. The listener gets failure on a JSON
 * error or a mixing conflict, and success otherwise.
 */
package com.raltedor.merge.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.raltedor.merge.IProviderApi;
import com.raltedor.merge.MergeError;
import com.raltedor.merge.enumm.ProviderType;
import com.raltedor.merge.listener.IProviderInitListener;
import com.raltedor.util.AssetsUtils;
import com.raltedor.util.ReflexUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderManager {
    private static ProviderManager _instance = null;

    public static ArrayList<ProviderType> mProviderOrder = new ArrayList<>();
    /**
     * Registered SDK objects by provider type; a key that produced no object has no entry.
     */
    public Map<ProviderType, IProviderApi> mProvider = new HashMap<>();

    public static ProviderManager instance() {
        if (_instance == null) {
            _instance = new ProviderManager();
        }
        return _instance;
    }

    /**
     * 初始化合并类
     * @param context
     * @param listener
     */
    public void initProvider(Context context, IProviderInitListener listener) {
        String jsonStr = AssetsUtils.getJson(context, "merge.json");
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray providerListArray = jsonObject.getJSONArray("providerList");
            for (int i = 0; i < providerListArray.length(); i++) {
                String adUnitKey = providerListArray.getString(i);
                // The type is the first enum constant whose text appears anywhere in the key, but
                // createAdSdk picks the SDK by key prefix. A key holding two names can therefore
                // be stored under a type other than its SDK's.
                ProviderType providerType = getProviderTypeByString(adUnitKey);
                IProviderApi iAd = createAdSdk(adUnitKey);
                // Keys with no SDK object, such as OPPO keys or unrecognised ones, are not
                // registered but still go through the merge check below.
                if (iAd != null) {
                    iAd.setAdUnitKey(adUnitKey);
                    mProvider.put(providerType, iAd);
                }
                // A non-merge type ends the loop. If at most one object is registered so far,
                // counting its own, init succeeds and later keys are ignored. With two or more it
                // fails, and entries already added stay in the map.
                if (!providerType.isMerge) {
                    //无聚合属性的广告不能与其他广告共存
                    if (mProvider.size() > 1) {
                        listener.providerInitFail(new MergeError(MergeError.ERROR_NO_MERGE, "无聚合属性的广告不能与其他广告共存"));
                        return;
                    } else {
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            listener.providerInitFail(new MergeError(MergeError.ERROR_JSON_PARSE_FAIL, "json parse fail"));
            return;
        }
        listener.providerInitSuccess();
    }

    /**
     * Prefixes are checked in a fixed order, TT first, and the first match decides. An OPPO prefix
     * or an unknown prefix yields null.
     */
    public IProviderApi createAdSdk(String adUnitKey) {
        if (isTagAdType(adUnitKey, ProviderType.TT)) {
            return (IProviderApi) ReflexUtils.getInstance("com.raltedor.ad.TTAd", "instance");
        } else if (isTagAdType(adUnitKey, ProviderType.VIVO)) {
            return (IProviderApi) ReflexUtils.getInstance("com.raltedor.ad.VivoAd", "instance");
        } else if (isTagAdType(adUnitKey, ProviderType.OPPO)) {
            return null;
        } else if (isTagAdType(adUnitKey, ProviderType.XIAOMI)) {
        return (IProviderApi) ReflexUtils.getInstance("com.raltedor.ad.MiAd", "instance");
        } else if (isTagAdType(adUnitKey, ProviderType.DASHI)) {
        return (IProviderApi) ReflexUtils.getInstance("com.raltedor.ad.DashiAd", "instance");
        } else if (isTagAdType(adUnitKey, ProviderType.GDT)) {
            return (IProviderApi) ReflexUtils.getInstance("com.raltedor.ad.TencentAd", "instance");
        } else {
            return null;
        }
    }

    private ProviderType getProviderTypeByString(String adUnitKey) {
        ProviderType result = ProviderType.UNKNOWN;
        // A null or empty key maps to UNKNOWN, as does a key that contains no type's text.
        if (TextUtils.isEmpty(adUnitKey)) {
            return result;
        }
        for (ProviderType type : ProviderType.values()) {
            if (adUnitKey.contains(type.toString())) {
                result = type;
                break;
            }
        }
        return result;
    }

    private boolean isTagAdType(String adUnitKey, ProviderType providerType) {
        // True only when the key starts with the type's text; indexOf == 0 already implies the
        // contains check.
        return adUnitKey.contains(providerType.toString()) && adUnitKey.indexOf(providerType.toString()) == 0;
    }


    private boolean checkProvider(String adUnitKey) {
        return ProviderType.isMerge(adUnitKey);
    }

    public IProviderApi getProviderObjByType(ProviderType type) {
        // Returns null for a type that was never registered, and every manager here checks for
        // that before use.
        return mProvider.get(type);
    }


    /**
     * application回调
     *
     * @param application
     */
    public void onApplication(Application application) {
        //遍历所有sdk 开始生命周期逻辑
        for (Map.Entry<ProviderType, IProviderApi> entry : mProvider.entrySet()) {
            // HashMap iteration has no set order, so SDKs get lifecycle calls in no guaranteed
            // sequence.
            IProviderApi iProviderApi = entry.getValue();
            iProviderApi.onApplication(application);
        }
    }

    /**
     * 框架生命周期方法
     */
    public void onCreate(Bundle savedInstanceState, Activity activity, Handler handler, ViewGroup container) {
        //遍历所有sdk 开始生命周期逻辑
        for (Map.Entry<ProviderType, IProviderApi> entry : mProvider.entrySet()) {
            IProviderApi iProviderApi = entry.getValue();
            iProviderApi.onCreate(savedInstanceState, activity, handler, container);
        }
    }

    public void onResume() {
        //遍历所有sdk 开始生命周期逻辑
        for (Map.Entry<ProviderType, IProviderApi> entry : mProvider.entrySet()) {
            IProviderApi iProviderApi = entry.getValue();
            iProviderApi.onResume();
        }
    }

    public void onPause() {
        //遍历所有sdk 开始生命周期逻辑
        for (Map.Entry<ProviderType, IProviderApi> entry : mProvider.entrySet()) {
            IProviderApi iProviderApi = entry.getValue();
            iProviderApi.onPause();
        }
    }

    public void initSplash(Activity activity) {
        //遍历所有sdk 开始开屏广告初始化
        for (Map.Entry<ProviderType, IProviderApi> entry : mProvider.entrySet()) {
            IProviderApi iProviderApi = entry.getValue();
            // Every registered SDK prepares a splash here; SplashManager later shows the first
            // ready one in its own order.
            iProviderApi.initSplashAd(activity);
        }
    }
}
