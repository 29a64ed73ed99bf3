/*
 * Wraps one reward video ad object as a singleton adapter. init builds the listener and a single
 * RewardVideoAD, then loads; each later load calls loadAD again on that same object. The listener
 * passes load, page show, reward and errors to the adapter. Closing the ad reloads at once, while
 * an error goes through delayLoad.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.os.SystemClock;

import com.raltedor.merge.adapter.RewardAdapter;
import com.raltedor.util.LogUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class TencentReward extends RewardAdapter {
    private static TencentReward _instance;

    private RewardVideoAD mRewardVideoAD = null;

    public static TencentReward instance(Activity activity) {
        // Only the first call's activity is kept.
        if (_instance == null) {
            _instance = new TencentReward(activity);
        }
        return _instance;
    }

    protected TencentReward(Activity activity) {
        super(activity);
    }

    private RewardVideoADListener listener = null;

    @Override
    public void init() {
        listener = new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                LogUtils.d("gdt rewardvideo  onAdLoad  视频加载成功");
                _instance.onLoad();
                // Logs the expiry timestamp minus SystemClock.elapsedRealtime(), the time left
                // measured on that clock.
                LogUtils.d("视频" + (mRewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime()) + "后过期");

            }

            @Override
            public void onVideoCached() {
                LogUtils.d("gdt rewardvideo  onAdLoad  视频缓存成功");

            }

            @Override
            public void onADShow() {
                LogUtils.d("gdt rewardvideo  onAdLoad  视频广告页面展示");
                _instance.onShow(true, "");

            }

            @Override
            public void onADExpose() {
                LogUtils.d("gdt rewardvideo  onADExpose  视频曝光");

            }

            @Override
            public void onReward() {
                LogUtils.d("gdt rewardvideo  onReward  视频触发奖励");
                // The reward is reported as onClose(true) when it fires, not when the ad page
                // closes; onADClose only reloads.
                _instance.onClose(true);

            }

            @Override
            public void onADClick() {
                LogUtils.d("gdt rewardvideo  onADClick  视频广告被点击");
            }

            @Override
            public void onVideoComplete() {
                LogUtils.d("gdt rewardvideo  onVideoComplete  视频素材播放完毕");
            }

            @Override
            public void onADClose() {
                LogUtils.d("gdt rewardvideo  onADClose  激励视频广告被关闭");
                load();
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.d("gdt rewardvideo  onError  激励视频广告错误 code:" + adError.getErrorCode() + "   msg:" + adError.getErrorMsg());
                _instance.onError(adError.getErrorCode(), adError.getErrorMsg());
                delayLoad();
            }
        };
        // Created after the listener it takes and before load(). load() calls loadAD on this
        // object, so calling load() before init() would throw a NullPointerException.
        mRewardVideoAD = new RewardVideoAD(mActivity, TencentAdId.VIDEO_ID, listener, true);
        load();
    }

    @Override
    public void load() {
        super.load();
        mRewardVideoAD.loadAD();
    }

    @Override
    public void show() {
        // Null only before init() has run; after that, each call asks the SDK to show.
        if (mRewardVideoAD != null) {
            mRewardVideoAD.showAD();
        }
    }

}
