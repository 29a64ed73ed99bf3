/*
 * Preloads one rewarded video through the shared TTAdNative and hands it to the activity on show.
 * A load stores the ad, attaches the static interaction listener and reports onLoad; a load error
 * retries through delayLoad. show clears the stored ad as soon as playback starts, so hasReward()
 * is false during the video. The next ad is requested only when the video closes, errors or is
 * skipped.
 */
package com.raltedor.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.raltedor.merge.adapter.RewardAdapter;
import com.raltedor.util.DeviceUtils;
import com.raltedor.util.LogUtils;

public class TTReward extends RewardAdapter{

    private static TTReward _instance = null;
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Assigned in init before its first load, and attached to every video that load returns.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener mRewardAdInteractionListener ; //广告交互监听器


    public static TTReward instance(Activity activity) {
        if (_instance == null) {
            _instance = new TTReward(activity);
        }
        return _instance;
    }

    private TTReward(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        // onAdClose, onVideoError and onSkippedVideo each request the next video. onAdShow does
        // not, so adStatus stays SHOWING while the video plays and TTAd.onResume can see it.
        mRewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogUtils.d("TT 激励视频展示成功");
                _instance.onShow(true,"");
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.d("TT 激励视频被点击");
            }

            @Override
            public void onAdClose() {
                LogUtils.d("TT 激励视频播放完毕点击关闭");
                // Closing after play reports onClose(true); a skip below reports onClose(false),
                // as does TTAd.onResume when it still finds the video SHOWING.
                _instance.onClose(true);
                load();
            }

            @Override
            public void onVideoComplete() {
                LogUtils.d("TT 激励视频播放完成");
            }

            @Override
            public void onVideoError() {
                LogUtils.d("TT 激励视频展示错误");
                // A playback error is reported as a failed show, not a close, and a fresh video is
                // requested.
                _instance.onShow(false,"激励视频展示错误");
                load();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                LogUtils.d("TT 激励视频校验  rewardVerify :"+rewardVerify+" rewardAmount:"+rewardAmount+"rewardName:"+rewardName);
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.d("TT 激励视频播放被跳过");
                _instance.onClose(false);
                load();
            }
        };
        this.load();
    }

    @Override
    public void load() {
        String adId = TTAdId.VIDEO_ID;
        if(TextUtils.isEmpty(adId)){
            // With no id, the stored ad is dropped and the method returns before super.load and
            // before any request is made.
            mTTRewardVideoAd = null;
            return;
        }
        super.load();
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        // The image size is in raw pixels taken from the display, for example 1080 by 2340 on such
        // a screen, while the express size is a fixed 500 by 500 dp.
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        LogUtils.d("屏幕分辨率："+widthPixels+"x"+heightPixels);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500.0f, 500.0f) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(widthPixels, heightPixels)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)	 //奖励的数量
                .setUserID("")//用户id
                .setOrientation(DeviceUtils.isLandScape(mActivity) ? 2 : 1) //设置期望的视频播放方向，为int常量
                .build();
        //调用广告请求接口
        TTAd.instance().mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override//加载异常
            public void onError(int errcode, String errmsg) {
                LogUtils.d("TT 激励视频加载失败  errcode:" + errcode + "   errmsg:" + errmsg);
                _instance.onError(errcode,errmsg);
                delayLoad();
            }

            @Override//加载完毕
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.d("TT 激励视频加载成功");
                // The ad is stored before onLoad is reported, so hasReward() reads true inside
                // onLoad handlers.
                mTTRewardVideoAd = ad;
                mTTRewardVideoAd.setRewardAdInteractionListener(mRewardAdInteractionListener);
                _instance.onLoad();
            }

            @Override//缓存完毕
            public void onRewardVideoCached() {
                LogUtils.d("TT 视频文件缓存成功");
            }
        });
    }

    @Override//显示
    public void show() {
        // Does nothing when no video is loaded; the play call and the clearing both happen on the
        // UI thread.
        if(mTTRewardVideoAd != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTTRewardVideoAd.showRewardVideoAd(mActivity);
                    // Clearing right after play means a second show before the next load returns
                    // without effect.
                    mTTRewardVideoAd = null;
                }
            });
        }
    }

    @Override
    public boolean hasReward() {
        return mTTRewardVideoAd != null;
    }
}
