/*
 * Contract that each ad provider implements so the merge layer can drive every provider the same
 * way. A provider receives its ad unit key, follows the application and activity lifecycle calls,
 * and prepares the splash ad. It also hands out one adapter for each ad format: reward, banner,
 * splash and interstitial.
 */
package com.raltedor.merge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.raltedor.merge.adapter.BannerAdapter;
import com.raltedor.merge.adapter.InterstitialAdapter;
import com.raltedor.merge.adapter.RewardAdapter;
import com.raltedor.merge.adapter.SplashAdapter;

/**
 * 定制统一广告平台的接口
 */
public interface IProviderApi {
	
	/**
	 * 设置广告ID
	 */
	void setAdUnitKey(String adUnitKey);
	
	void onApplication(Application application);
	
	void onCreate(Bundle savedInstanceState, Activity activity, Handler uiHandler, ViewGroup splashContainer);
	
	void onResume();
	
	void onPause();
	
	void initSplashAd(Activity activity);
	
	/**
	 * 获取激励视频广告逻辑
	 */
	RewardAdapter getRewardAd();
	
	BannerAdapter getBannerAd();
	
	SplashAdapter getSplashAd();
	
	InterstitialAdapter getInterstitialAd();
	
}
