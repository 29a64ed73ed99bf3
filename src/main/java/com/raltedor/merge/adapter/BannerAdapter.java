/*
 * Base banner adapter that turns ad events into status codes sent through
 * BridgeMethod.bannerCallback and paces reloads. onError raises errorLoadTimes and onLoad clears
 * it, and delayLoad reads that count before scheduling another load. show stores the position in
 * top, and handleBannerEvent copies it into arg1 of messages sent to the handler given to the
 * constructor.
 */
package com.raltedor.merge.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.raltedor.bridge.BridgeMethod;
import com.raltedor.merge.enumm.AdStatus;
import com.raltedor.merge.listener.IBannerListener;
import com.raltedor.util.ReflexUtils;

public class BannerAdapter implements IBannerAdapter, IBannerListener {

    protected Activity mActivity = null;
    protected Handler mHandler = null;

    private Handler delayHandler = new Handler();
    protected int top = -1;
    protected final int MAX_ERROR_TIMES = 5; //最大失败次数
    protected int errorLoadTimes = 0; //请求失败次数
    protected int REQUEST_LIMIT = 10 * 1000; //10秒加载一次

    protected BannerAdapter(Activity activity, Handler handler){
        this.mActivity = activity;
        this.mHandler = handler;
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
        // Each call posts a separate runnable, so a load runs REQUEST_LIMIT (10000 ms) after every
        // call; once five errors are counted, nothing is posted.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, REQUEST_LIMIT);
    }


    @Override
    public void show(int position) {
        //位置为 -2 时不记录
        if(position == -2){
            return;
        }
        top = position ;
    }

    @Override
    public void hide() {
        onClose();
    }

    @Override
    public void destroy() {
        onClose();
    }

    @Override
    public boolean hasBanner() {
        return false;
    }

    @Override
    public void onLoad() {
        //请求失败次数清零
        errorLoadTimes = 0;

        BridgeMethod.bannerCallback(AdStatus.LOADED.index(),"");
    }

    @Override
    public void onShow(boolean success, String msg) {
        int status ;
        if(success){
            status = AdStatus.SHOWING.index();

            // A successful show calls onFristShowAd on com.raltedor.rangers.Rangers by name before
            // SHOWING is sent.
            ReflexUtils.invokeStaticMethod("com.raltedor.rangers.Rangers","onFristShowAd");
        }else{
            status = AdStatus.SHOW_FAIL.index();
        }
        BridgeMethod.bannerCallback(status,msg);
    }

    @Override
    public void onError(int code, String msg) {
        //请求失败次数增加 1
        errorLoadTimes ++;
        // Code 3 with msg "timeout" becomes "errorCode:3;  errorMsg:timeout".
        BridgeMethod.bannerCallback(AdStatus.ERROR.index(),"errorCode:"+code + ";  errorMsg:"+msg);
    }

    @Override
    public void onClose() {
        BridgeMethod.bannerCallback(AdStatus.CLOSE_END.index(),"");
    }

    protected void handleBannerEvent(int msgId, Object obj) {
        // what holds the event id and arg1 the last recorded position, which is -1 if show was
        // never recorded; obj stays null when none is given.
        Message msg = new Message();
        msg.what = msgId;
        msg.arg1 = top;
        if (obj != null) {
            msg.obj = obj;
        }
        mHandler.sendMessage(msg);
    }

    protected void handleBannerEvent(int msgId) {
        handleBannerEvent(msgId, null);
    }
}
