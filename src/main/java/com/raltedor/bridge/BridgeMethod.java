/*
 * Sends results from Java back into the game's JavaScript by building a script string and
 * evaluating it through the Cocos2d-x bridge. Each helper wraps a call to a window-level function,
 * with status inserted as a number and the message inside double quotes.
 */
package com.raltedor.bridge;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class BridgeMethod {

	/**
	 * The evaluation is posted with runOnGLThread, so it runs on the GL thread whichever thread
	 * calls execute.
	 */
	public static void execute(final String code) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(code);
			}
		});
	}
	/**
	 * For example, rewardCallback(1, "ok") evaluates window.nativeRewardVideoCallback(1, "ok");
	 */
	public static void rewardCallback(int status, String msg){
		execute("window.nativeRewardVideoCallback(" + status + ", \"" + msg + "\");");
	}
	/**
	 * Both arguments are ignored here; only the close function is called.
	 */
	public static void interstitialCallback(int status, String msg){
		execute("window.onInterstitialClose();");
	}
	public static void bannerCallback(int status, String msg){
		execute("window.nativeBannerCallback(" + status + ", \"" + msg + "\");");
	}
	public static void onDialogCallback(String str, String result){
		// str is inserted without quotes, so it must already be a JavaScript expression.
		execute("window.nativeDialogCallback(" + str + ", \"" + result + "\");");
	}
	public static void onShareResult(String str){
		execute("window.onShareResult(\"" + str + "\");");
	}
	
}
