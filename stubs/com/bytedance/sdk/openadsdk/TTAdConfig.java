// Stand-in for the TT ad SDK's start-up settings: only the app id and name are used here.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String mAppId;
    String mAppName;

    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public Builder appName(String appName) {
            mConfig.mAppName = appName;
            return this;
        }

        /**
         * This stub drops these settings, unlike the real builder, which keeps them in the config.
         */
        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
