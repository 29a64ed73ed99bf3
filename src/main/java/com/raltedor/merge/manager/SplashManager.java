/*
 * Holds one shared priority list of providers for splash ads, built from a map of provider keys to
 * counts. It shows a splash from the first provider in that list that has one ready. Providers are
 * looked up in ProviderManager, so only types registered there and given a positive count here are
 * tried. setSplashOrder must run before showSplash.
 */
package com.raltedor.merge.manager;

import android.view.ViewGroup;

import com.raltedor.merge.IProviderApi;
import com.raltedor.merge.adapter.SplashAdapter;
import com.raltedor.merge.enumm.ProviderType;
import com.raltedor.merge.listener.ISplashListener;
import com.raltedor.util.MapUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class SplashManager {
    private static SplashManager _instance = null;
    /**
     * Splash try order; it stays empty until setSplashOrder appends to it.
     */
    private ArrayList<ProviderType> mSplashOrder;

    private SplashManager() {
        mSplashOrder = new ArrayList<>();
    }

    public static SplashManager instance() {
        if (_instance == null) {
            _instance = new SplashManager();
        }
        return _instance;
    }
    /**
     * 根据配置设置开屏顺序
     * @param showTimeMap 本地广告配置
     */
    public void setSplashOrder(Map<String, Integer> showTimeMap) {
        showTimeMap = MapUtils.sortMapByIntegerValue(showTimeMap, false);
        Iterator<Map.Entry<String, Integer>> ite = showTimeMap.entrySet().iterator();
        while (ite.hasNext()) {
            Map.Entry<String, Integer> entry = ite.next();
            String key = entry.getKey();
            Integer value = entry.getValue();
            // A count of zero or less drops a provider. Repeated calls append rather than replace.
            if (value > 0) {
                mSplashOrder.add(ProviderType.getProviderType(key));
            }
        }
    }

    /**
     * The listener and container go only to the first provider with a splash ready. If none is
     * ready, the listener gets onClose at once, so the game goes on without a splash.
     */
    public void showSplash(ISplashListener listener, ViewGroup container){
        for (int i = 0; i < mSplashOrder.size(); i++) {
             ProviderType providerType = mSplashOrder.get(i);
             IProviderApi iProviderApi = ProviderManager.instance().getProviderObjByType(providerType);
             if(iProviderApi != null){
                 SplashAdapter splashAd = iProviderApi.getSplashAd();
                 if(splashAd != null && splashAd.hasSplash()){
                     splashAd.show(listener,container);
                     // Return, not break, so the fallback onClose below runs only when no provider
                     // took the splash.
                     return;
                 }
             }
        }
        listener.onClose();
    }
}
