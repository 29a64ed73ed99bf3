package com.raltedor.merge.listener;

import com.raltedor.merge.MergeError;

/**
 * Outcome of one provider SDK's initialization, where a failure carries a MergeError.
 */
public interface IProviderInitListener {
    /**
     * providerSDK 初始化成功
     */
    void providerInitSuccess();

    /**
     * providerSDK 初始化失败
     * @param error 错误
     */
    void providerInitFail(MergeError error);
}
