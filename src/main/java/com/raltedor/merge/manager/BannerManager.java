/*
 * Keeps one shared priority list of ad providers for banners, built from a map of provider keys to
 * counts, and walks that list to show or hide banner ads. Provider objects come from
 * ProviderManager's registry, so a provider is used only if it is registered there and has a
 * positive count here. setBannerOrder must run before showBanner can find anything.
 */
package com.raltedor.merge.manager;

import com.raltedor.merge.IProviderApi;
import com.raltedor.merge.adapter.BannerAdapter;
import com.raltedor.merge.enumm.ProviderType;
import com.raltedor.util.MapUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class BannerManager {
    private static BannerManager _instance = null;
    /**
     * Try order for banners; only setBannerOrder adds to it.
     */
    private ArrayList<ProviderType> mBannerOrder;

    private BannerManager() {
    mBannerOrder = new ArrayList<>();
    }

    public static BannerManager instance() {
        if (_instance == null) {
            _instance = new BannerManager();
        }
        return _instance;
    }
    /**
     * 根据配置设置横幅顺序
     * @param showTimeMap 本地广告配置
     */
    public void setBannerOrder(Map<String, Integer> showTimeMap) {
        showTimeMap = MapUtils.sortMapByIntegerValue(showTimeMap, false);
        Iterator<Map.Entry<String, Integer>> ite = showTimeMap.entrySet().iterator();
        while (ite.hasNext()) {
            Map.Entry<String, Integer> entry = ite.next();
            String key = entry.getKey();
            Integer value = entry.getValue();
            // Only positive counts enter the order. Each call appends to the list, so a second
            // call lists the providers again.
            if (value > 0) {
                mBannerOrder.add(ProviderType.getProviderType(key));
            }
        }
    }

    public void showBanner(int adPosition){
        for (int i = 0; i < mBannerOrder.size(); i++) {
             ProviderType providerType = mBannerOrder.get(i);
             IProviderApi iProviderApi = ProviderManager.instance().getProviderObjByType(providerType);
             if(iProviderApi != null){
                 BannerAdapter bannerAd = iProviderApi.getBannerAd();
                 // The break stops at the first ready banner; if none is ready, nothing is shown.
                 if(bannerAd != null && bannerAd.hasBanner()){
                     bannerAd.show(adPosition);
                     break;
                 }
             }
        }
    }

    public void hideBanner(){
        for (int i = 0; i < mBannerOrder.size(); i++) {
            ProviderType providerType = mBannerOrder.get(i);
            IProviderApi iProviderApi = ProviderManager.instance().getProviderObjByType(providerType);
            if(iProviderApi != null){
                BannerAdapter bannerAd = iProviderApi.getBannerAd();
                if(bannerAd != null){
                    // Every listed provider with an adapter is told to hide, whether or not its
                    // banner is showing.
                    bannerAd.hide();
                }
            }
        }
    }


}
