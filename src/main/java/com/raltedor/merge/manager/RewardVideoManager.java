/*
 * Holds one shared priority list of providers for rewarded videos, built from a map of provider
 * keys to counts. It uses the list to show a video from the first provider that has one ready, and
 * to report a single load status to the caller. Providers come from ProviderManager's registry, so
 * provider init and setRewardVideoOrder must come first.
 */
package com.raltedor.merge.manager;

import com.raltedor.merge.IProviderApi;
import com.raltedor.merge.adapter.RewardAdapter;
import com.raltedor.merge.enumm.AdStatus;
import com.raltedor.merge.enumm.ProviderType;
import com.raltedor.util.MapUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class RewardVideoManager {
    private static RewardVideoManager _instance = null;
    /**
     * Try order for reward videos; setRewardVideoOrder appends to it and nothing clears it.
     */
    private ArrayList<ProviderType> mRewardVideoOrder;

    private RewardVideoManager() {
        mRewardVideoOrder = new ArrayList<>();
    }

    public static RewardVideoManager instance() {
        if (_instance == null) {
            _instance = new RewardVideoManager();
        }
        return _instance;
    }
    /**
     * 根据配置设置激励视频顺序
     * @param showTimeMap 本地广告配置
     */
    public void setRewardVideoOrder(Map<String, Integer> showTimeMap) {
        showTimeMap = MapUtils.sortMapByIntegerValue(showTimeMap, false);
        Iterator<Map.Entry<String, Integer>> ite = showTimeMap.entrySet().iterator();
        while (ite.hasNext()) {
            Map.Entry<String, Integer> entry = ite.next();
            String key = entry.getKey();
            Integer value = entry.getValue();
            // Only positive counts put a provider in the order, following the order the sorted map
            // yields.
            if (value > 0) {
                mRewardVideoOrder.add(ProviderType.getProviderType(key));
            }
        }
    }

    public void showRewardVideo(){
        for (int i = 0; i < mRewardVideoOrder.size(); i++) {
             ProviderType providerType = mRewardVideoOrder.get(i);
             IProviderApi iProviderApi = ProviderManager.instance().getProviderObjByType(providerType);
             if(iProviderApi != null){
                 RewardAdapter rewardAd = iProviderApi.getRewardAd();
                 // The break makes only the first ready provider show a video; if none is ready,
                 // the call does nothing.
                 if(rewardAd != null && rewardAd.hasReward()){
                     rewardAd.show();
                     break;
                 }
             }
        }
    }

    public int getRewardVideoStatus(){
        IProviderApi iProviderApi = null;
        for (int i = 0; i < mRewardVideoOrder.size(); i++) {
            ProviderType providerType = mRewardVideoOrder.get(i);
            iProviderApi = ProviderManager.instance().getProviderObjByType(providerType);
            if(iProviderApi != null){
                RewardAdapter rewardAd = iProviderApi.getRewardAd();
                // LOADED from any listed provider is returned at once, so a ready video anywhere
                // in the order reports LOADED even if earlier providers failed.
                if(rewardAd != null && rewardAd.adStatus == AdStatus.LOADED){
                    return rewardAd.adStatus.index();
                }
            }
        }

        // Falls back to the status of the last provider looked up, which is the last entry in the
        // order, whatever its state. An empty order, or a last entry that is not registered or has
        // no reward ad, gives ERROR.
        if (iProviderApi == null || iProviderApi.getRewardAd() == null) {
            return AdStatus.ERROR.index();
        }
        return iProviderApi.getRewardAd().adStatus.index();
    }


}
