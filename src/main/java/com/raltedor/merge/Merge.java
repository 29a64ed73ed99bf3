/*
 * Static facade for the ad merge layer that holds no state of its own. Each method forwards to a
 * singleton: MergeObject for init, and ProviderManager for lifecycle calls and splash preparation.
 * RewardVideoManager, SplashManager, InterstitialManager and BannerManager handle showing each
 * format.
 */
package com.raltedor.merge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.raltedor.merge.listener.IMergeInitListener;
import com.raltedor.merge.listener.ISplashListener;
import com.raltedor.merge.manager.BannerManager;
import com.raltedor.merge.manager.InterstitialManager;
import com.raltedor.merge.manager.ProviderManager;
import com.raltedor.merge.manager.RewardVideoManager;
import com.raltedor.merge.manager.SplashManager;

public class Merge {

	/**
	 * init loads the per-format provider order and initializes the providers, and the listener
	 * hears success or failure. A repeat call after a success reports success at once.
	 */
	public static void init(Context context, IMergeInitListener iMergeInitListener) {
		MergeObject.instance().init(context, iMergeInitListener);
	}
	
	public static void showRewardVideo(){
		RewardVideoManager.instance().showRewardVideo();
	}
	
	/**
	 * The status value comes straight from RewardVideoManager, with no mapping here.
	 */
	public static int getRewardVideoStatus(){
		return RewardVideoManager.instance().getRewardVideoStatus();
	}
	
	public static void onApplication(Application application){
		ProviderManager.instance().onApplication(application);
	}
	
	/**
	 * The activity, UI handler and splash container are handed to ProviderManager unchanged.
	 */
	public static void onCreate(Bundle savedInstanceState, Activity activity, Handler uiHandler, ViewGroup splashContainer){
		ProviderManager.instance().onCreate(savedInstanceState, activity, uiHandler, splashContainer);
	}
	
	public static void onResume(){
		ProviderManager.instance().onResume();
	}
	
	public static void onPause(){
		ProviderManager.instance().onPause();
	}
	
	public static void showSplash(ISplashListener _splashListener, ViewGroup splashContainer){
		SplashManager.instance().showSplash(_splashListener, splashContainer);
	}
	
	public static void initSplash(Activity activity){
		ProviderManager.instance().initSplash(activity);
	}
	
	public static void showInterstitial(){
		InterstitialManager.instance().showInterstitial();
	}
	
	/**
	 * layoutGravity reaches BannerManager as given, with no checks here.
	 */
	public static void showBanner(int layoutGravity){
		BannerManager.instance().showBanner(layoutGravity);
	}
	
	public static void hideBanner(){
		BannerManager.instance().hideBanner();
	}
}
