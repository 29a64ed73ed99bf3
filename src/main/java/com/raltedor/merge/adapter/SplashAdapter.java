package com.raltedor.merge.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.raltedor.merge.listener.ISplashListener;

/**
 * Base splash adapter whose init, load and show are empty here. This class never changes
 * errorLoadTimes, so delayLoad's limit depends on subclasses updating it.
 */
public class SplashAdapter implements ISplashAdapter {

    /**
     * For subclasses to keep, since show() in this class does not assign it.
     */
    protected ISplashListener iSplashListener;

    protected Activity mActivity = null;
    protected Handler mHandler = new Handler();

    protected final int MAX_ERROR_TIMES = 5; //最大失败次数
    protected int errorLoadTimes = 0; //请求失败次数
    protected int REQUEST_LIMIT = 10 * 1000; //10秒加载一次

    protected SplashAdapter(Activity activity){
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
        // Schedules one load() after 10000 ms unless the failure count has reached 5.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, REQUEST_LIMIT);
    }

    @Override
    public void show(ISplashListener splashListener, ViewGroup parentLayout) {

    }

    @Override
    public boolean hasSplash() {
        return false;
    }
}
