/*
 * Lazily created singleton that runs the one-time setup of the ad merge layer. init keeps the
 * latest non-null listener and reads each ad format's provider order from the merge.json asset
 * into the matching manager. It then asks ProviderManager to initialize the providers. Only that
 * success sets mInitialized, after which later init calls report success without redoing any work.
 * A null context, a JSON error or a provider failure goes to mergeInitFail and leaves the object
 * uninitialized, so init can run again.
 */
package com.raltedor.merge;

import android.content.Context;

import com.raltedor.merge.enumm.ProviderType;
import com.raltedor.merge.listener.IMergeInitListener;
import com.raltedor.merge.listener.IProviderInitListener;
import com.raltedor.merge.manager.BannerManager;
import com.raltedor.merge.manager.InterstitialManager;
import com.raltedor.merge.manager.ProviderManager;
import com.raltedor.merge.manager.RewardVideoManager;
import com.raltedor.merge.manager.SplashManager;
import com.raltedor.util.AssetsUtils;
import com.raltedor.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MergeObject {
	private static MergeObject _instance;
	private Context mContext;
	private boolean mInitialized = false;
	/**
	 * The default no-op listener means notifications never hit null when no listener is ever
	 * given.
	 */
	private IMergeInitListener iMergeInitListener = new IMergeInitListener(){
		@Override
		public void mergeInitSuccess() {}
		@Override
		public void mergeInitFail(MergeError error) {}
	};
	private ArrayList<ProviderType> mRewardVideoOrder = new ArrayList<>();
	private ArrayList<ProviderType> mInterstitialOrder = new ArrayList<>();
	private ArrayList<ProviderType> mBannerOrder = new ArrayList<>();
	private ArrayList<ProviderType> mSplashOrder = new ArrayList<>();

	public static MergeObject instance() {
		if (_instance == null){
			_instance = new MergeObject();
		}
		return _instance;
	}
	
	private MergeObject() {
	}

	public void init(Context context, IMergeInitListener _iMergeInitListener){
		
		// A null listener keeps the previous one, so later calls with null still report to the
		// last listener given.
		if(_iMergeInitListener != null){
			iMergeInitListener = _iMergeInitListener;
		}
		
		// After a success, the context and merge.json are not read again; the listener is only
		// notified.
		if (mInitialized){
			iMergeInitListener.mergeInitSuccess();
			return;
		}
		
		if (context == null) {
			LogUtils.d("MergeObject init 失败 : activity is null");
			iMergeInitListener.mergeInitFail(new MergeError(MergeError.ERROR_PARAMETER_WRONG, "activity is null"));
			return;
		}
				
		mContext = context;
		
		// initAdOrder has already notified the listener on failure, so this only stops.
		if(!initAdOrder(mContext)){
			return;
		}

		// mInitialized is set only in the success callback, so an init call made before it fires
		// runs the whole setup again.
		ProviderManager.instance().initProvider(mContext, new IProviderInitListener() {
			
				@Override
				public void providerInitSuccess() {
					mInitialized = true;
					iMergeInitListener.mergeInitSuccess();
				}
				
				@Override
				public void providerInitFail(MergeError error) {
					LogUtils.d("MergeObject init 失败 : " + error.getErrorMessage());
					iMergeInitListener.mergeInitFail(error);			
				}
			});
	}
	
	/**
	 * Expects
	 * {"providerOrder":{"rewardedVideo":{…},"banner":{…},"interstitial":{…},"splash":{…}}}, where
	 * each inner object maps a provider name to an integer. For example,
	 * "rewardedVideo":{"A":1,"B":2} hands the map {A=1,B=2} to RewardVideoManager. A missing
	 * section or a non-integer value throws JSONException.
	 */
	private boolean initAdOrder(Context context){
		try {
			String jsonString = AssetsUtils.getJson(context, "merge.json");
			JSONObject json = new JSONObject(jsonString);
			JSONObject providerOrder = json.getJSONObject("providerOrder");
			
			//激励视频
			JSONObject rvOrder = providerOrder.getJSONObject("rewardedVideo");
			Iterator<?> iterator = rvOrder.keys();
			Map<String, Integer> orderMap = new HashMap<>();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				orderMap.put(key, rvOrder.getInt(key));
			} 
			RewardVideoManager.instance().setRewardVideoOrder(orderMap);
			
			//广告
			JSONObject bannerOrder = providerOrder.getJSONObject("banner");
			Map<String, Integer> bannerOrderMap = new HashMap<>();			
			Iterator<?> bannerIterator = bannerOrder.keys();
			while (bannerIterator.hasNext()){
				String key = (String) bannerIterator.next();
				bannerOrderMap.put(key, bannerOrder.getInt(key));
			}
			BannerManager.instance().setBannerOrder(bannerOrderMap);
		
			//插屏
			JSONObject interstitialOrder = providerOrder.getJSONObject("interstitial");
			Map<String, Integer> interstitialOrderMap = new HashMap<>();			
			Iterator<?> interstitialIterator = interstitialOrder.keys();
			while (interstitialIterator.hasNext()){
				String key = (String) interstitialIterator.next();
				interstitialOrderMap.put(key, interstitialOrder.getInt(key));
			}
			InterstitialManager.instance().setInterstitialOrder(interstitialOrderMap);
					
			//开屏
			JSONObject splashOrder = providerOrder.getJSONObject("splash");
			Map<String, Integer> splashOrderMap = new HashMap<>();			
			Iterator<?> splashIterator = splashOrder.keys();
			while (splashIterator.hasNext()){
				String key = (String) splashIterator.next();
				splashOrderMap.put(key, splashOrder.getInt(key));
			}	
			SplashManager.instance().setSplashOrder(splashOrderMap);
		} catch (JSONException e) {
			// Every failure is reported with the same code, whichever section failed. Managers
			// given their order before the failing section keep it.
			iMergeInitListener.mergeInitFail(new MergeError(MergeError.ERROR_JSON_PARSE_FAIL, "merge.js parse fail"));
			return false;
		}
		return true;
	}
}
