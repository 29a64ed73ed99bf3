// Stand-in for the GDT ad SDK's video options: only the auto-play policy is read back.
package com.qq.e.ads.cfg;

public class VideoOption {

    private int mAutoPlayPolicy;

    public int getAutoPlayPolicy() {
        return mAutoPlayPolicy;
    }

    public static class Builder {
        private final VideoOption mOption = new VideoOption();

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            mOption.mAutoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return mOption;
        }
    }
}
