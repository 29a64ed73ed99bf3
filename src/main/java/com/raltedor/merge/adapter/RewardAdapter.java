/*
 * Abstract rewarded-video adapter that tracks the ad's state in adStatus and reports each change
 * through BridgeMethod.rewardCallback. load sets LOADING and reports it via onLoading. The
 * callbacks then move the state to LOADED, ERROR, SHOWING, SHOW_FAIL, CLOSE_END or CLOSE_BREAK,
 * and hasReward is true only in LOADED. errorLoadTimes, raised by onError and cleared by onLoad,
 * caps delayLoad at five consecutive failures.
 */
package com.raltedor.merge.adapter;

import android.app.Activity;
import android.os.Handler;

import com.raltedor.bridge.BridgeMethod;
import com.raltedor.merge.enumm.AdStatus;
import com.raltedor.merge.listener.IRewardListener;
import com.raltedor.util.ReflexUtils;

public abstract class RewardAdapter implements IRewardAdapter, IRewardListener {

    protected Activity mActivity = null;
    private Handler mHandler = new Handler();

    /**
     * Public and starts as LOADING, so hasReward is false until onLoad runs.
     */
    public AdStatus adStatus = AdStatus.LOADING;
    protected final int MAX_ERROR_TIMES = 5; //最大失败次数
    protected int errorLoadTimes = 0; //请求失败次数
    protected int REQUEST_LIMIT = 10 * 1000; //10秒加载一次

    protected RewardAdapter(Activity activity){
        this.mActivity = activity;
    }

    @Override
    public void load() {
        //修改状态为正在加载
        adStatus = AdStatus.LOADING;
        onLoading();
    }

    @Override
    public void delayLoad() {
        //如果超过请求失败上限 停止加载
        if(errorLoadTimes >= MAX_ERROR_TIMES){
            return;
        }
        // With errorLoadTimes at 4, one more reload is still posted; a fifth onError makes it 5
        // and later calls return early.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, REQUEST_LIMIT);
    }

    @Override
    public boolean hasReward() {
        return adStatus == AdStatus.LOADED;
    }

    @Override
    public void onLoad() {
        //请求失败次数清零
        errorLoadTimes = 0;
        // 修改状态为加载完成
        adStatus = AdStatus.LOADED;
        //回调
        BridgeMethod.rewardCallback(AdStatus.LOADED.index(),"");
    }

    @Override
    public void onClose(boolean isComplete) {
        // CLOSE_BREAK is the default and is replaced by CLOSE_END only when isComplete is true.
        // That case also calls onCompleteRewardVideo on com.raltedor.rangers.Rangers by name.
        adStatus = AdStatus.CLOSE_BREAK;
        int status = AdStatus.CLOSE_BREAK.index();
        if (isComplete) {
            adStatus = AdStatus.CLOSE_END;
            status = AdStatus.CLOSE_END.index();
            ReflexUtils.invokeStaticMethod("com.raltedor.rangers.Rangers","onCompleteRewardVideo");
        }
        BridgeMethod.rewardCallback(status,"");
    }

    @Override
    public void onError(int code, String msg) {
        //请求失败次数增加 1
        errorLoadTimes ++;
        // 修改状态为加载失败
        adStatus = AdStatus.ERROR;
        //回调
        BridgeMethod.rewardCallback(AdStatus.ERROR.index(),"errorCode:"+code + ";  errorMsg:"+msg);
    }

    @Override
    public void onShow(boolean isShow, String msg) {
        adStatus = AdStatus.SHOW_FAIL;
        int status = AdStatus.SHOW_FAIL.index();
        if (isShow) {
            adStatus = AdStatus.SHOWING;
            status = AdStatus.SHOWING.index();
            ReflexUtils.invokeStaticMethod("com.raltedor.rangers.Rangers","onFristShowAd");
        }
        BridgeMethod.rewardCallback(status,msg);
    }

    @Override
    public void onLoading() {
        //回调
        BridgeMethod.rewardCallback(AdStatus.LOADING.index(),"");
    }
}
