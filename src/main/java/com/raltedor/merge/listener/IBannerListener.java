package com.raltedor.merge.listener;

/**
 * Banner 广告事件回调
 */
public interface IBannerListener {

    /**
     * 广告加载成功回调
     */
    void onLoad();

    /**
     * 显示广告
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
     */
    void onClose();
}
