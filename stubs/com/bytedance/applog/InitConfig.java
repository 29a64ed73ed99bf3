// Small working replacement for the AppLog (Rangers) SDK's start-up settings.
package com.bytedance.applog;

public class InitConfig {

    final String mAid;
    final String mChannel;
    int mUriConfig;
    boolean mEnablePlay;

    public InitConfig(String aid, String channel) {
        mAid = aid;
        mChannel = channel;
    }

    public void setUriConfig(int uriConfig) {
        mUriConfig = uriConfig;
    }

    public void setEnablePlay(boolean enablePlay) {
        mEnablePlay = enablePlay;
    }
}
