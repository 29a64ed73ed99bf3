package com.raltedor.merge.listener;

/**
 * Rewarded-video events. In RewardAdapter, isComplete on close chooses CLOSE_END over CLOSE_BREAK.
 */
public interface IRewardListener {

    /**
     * 开始加载广告时回调
     */
    void onLoading();

    /**
     * 广告拉取并加载文件成功回调
     */
    void onLoad();

    /**
     * 开始播放广告
     * @param isSuccess 请求是否成功
     * @param msg 请求信息 （如果请求是失败的 返回失败信息）
     */
    void onShow(boolean isSuccess, String msg);

    /**
     * 错误事件
     * @param errorCode 错误
     * @param msg 错误信息
     */
    void onError(int errorCode, String msg);

    /**
     * 关闭事件回调
     * @param isComplete 是否完整播放
     */
    void onClose(boolean isComplete);
}
