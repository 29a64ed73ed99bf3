/*
 * Pairs the interstitial adapter operations with their event callbacks; init, load and show do
 * nothing here and hasInterstitial is always false. onError raises errorLoadTimes and onLoad sets
 * it back to zero, and delayLoad stops scheduling once the count reaches five. A successful show
 * triggers a by-name static call into com.raltedor.rangers.Rangers.
 */
package com.raltedor.merge.adapter;

import android.app.Activity;
import android.os.Handler;

import com.raltedor.bridge.BridgeMethod;
import com.raltedor.merge.enumm.AdStatus;
import com.raltedor.merge.listener.IInterstitialListener;
import com.raltedor.util.ReflexUtils;

/**
 * Base interstitial adapter: it sends the close alone to the bridge, and counts failures to limit
 * scheduled reloads.
 */
public class InterstitialAdapter implements IInterstitialAdapter, IInterstitialListener {

    protected Activity mActivity = null;

    /**
     * Tied to the constructing thread's Looper, so delayed loads run on that thread.
     */
    private Handler mHandler = new Handler();
    protected final int MAX_ERROR_TIMES = 5; //最大失败次数
    protected int errorLoadTimes = 0; //请求失败次数
    protected int REQUEST_LIMIT = 10 * 1000; //10秒加载一次

    protected InterstitialAdapter(Activity activity){
        this.mActivity = activity;
    }

    @Override
    public void init() {

    }

    @Override
    public void load() {

    }

    @Override
    public void delayLoad() {
        //如果超过请求失败上限 停止加载
        if(errorLoadTimes >= MAX_ERROR_TIMES){
            return;
        }
        // Each call posts a separate runnable, so two calls in a row yield two load calls about
        // 10000 ms later.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, REQUEST_LIMIT);
    }


    @Override
    public void show() {

    }

    @Override
    public boolean hasInterstitial() {
        return false;
    }

    @Override
    public void onLoad() {
        //请求失败次数清零
        errorLoadTimes = 0;
    }

    @Override
    public void onShow(boolean success, String msg) {
        if (success) {
            ReflexUtils.invokeStaticMethod("com.raltedor.rangers.Rangers","onFristShowAd");
        }
    }

    @Override
    public void onError(int code, String msg) {
        //请求失败次数增加 1
        errorLoadTimes ++;
    }

    @Override
    public void onClose() {
        BridgeMethod.interstitialCallback(AdStatus.CLOSE_END.index(), "");
    }

}
