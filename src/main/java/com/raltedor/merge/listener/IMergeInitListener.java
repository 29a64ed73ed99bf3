package com.raltedor.merge.listener;

import com.raltedor.merge.MergeError;

/**
 * Outcome of merge SDK initialization, where a failure carries a MergeError.
 */
public interface IMergeInitListener {

    /**
     * mergeSDK 初始化成功
     */
    void mergeInitSuccess();

    /**
     * mergeSDK 初始化失败
     * @param error 错误信息
     */
    void mergeInitFail(MergeError error);

}
