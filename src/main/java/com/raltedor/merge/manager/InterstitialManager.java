/*
 * Holds one shared priority list of ad providers for interstitials, built from a map of provider
 * keys to counts. It shows an interstitial from the first provider in that list that has one
 * ready. Providers are fetched from ProviderManager, so only types that are registered there and
 * have a positive count here are ever tried.
 */
package com.raltedor.merge.manager;

import com.raltedor.merge.IProviderApi;
import com.raltedor.merge.adapter.InterstitialAdapter;
import com.raltedor.merge.enumm.ProviderType;
import com.raltedor.util.MapUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class InterstitialManager {
    private static InterstitialManager _instance = null;
    /**
     * Try order for interstitials; it stays empty until setInterstitialOrder runs.
     */
    private ArrayList<ProviderType> mInterstitialOrder;

    private InterstitialManager() {
        mInterstitialOrder = new ArrayList<>();
    }

    public static InterstitialManager instance() {
        if (_instance == null) {
            _instance = new InterstitialManager();
        }
        return _instance;
    }
    /**
     * 根据配置设置插屏顺序
     * @param showTimeMap 本地广告配置
     */
    public void setInterstitialOrder(Map<String, Integer> showTimeMap) {
        showTimeMap = MapUtils.sortMapByIntegerValue(showTimeMap, false);
        Iterator<Map.Entry<String, Integer>> ite = showTimeMap.entrySet().iterator();
        while (ite.hasNext()) {
            Map.Entry<String, Integer> entry = ite.next();
            String key = entry.getKey();
            Integer value = entry.getValue();
            // A count of zero or less leaves a provider out. Entries are appended and never
            // cleared.
            if (value > 0) {
                mInterstitialOrder.add(ProviderType.getProviderType(key));
            }
        }
    }

    public void showInterstitial(){
        for (int i = 0; i < mInterstitialOrder.size(); i++) {
            ProviderType providerType = mInterstitialOrder.get(i);
            IProviderApi iProviderApi = ProviderManager.instance().getProviderObjByType(providerType);
            if(iProviderApi != null){
                InterstitialAdapter interstitialAd = iProviderApi.getInterstitialAd();
                // Stops at the first ready interstitial; if none is ready, the call does nothing.
                if(interstitialAd != null && interstitialAd.hasInterstitial()){
                    interstitialAd.show();
                    break;
                }
            }
        }
    }

}
