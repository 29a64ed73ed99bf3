// Stand-in for the TT ad SDK's ad request: keeps what the stand-in ads use.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    String mCodeId;
    float mExpressWidth;
    float mExpressHeight;
    String mRewardName;
    int mRewardAmount;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressWidth = width;
            mSlot.mExpressHeight = height;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mSlot.mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mSlot.mRewardAmount = rewardAmount;
            return this;
        }

        /**
         * This stub drops the deep link, ad count, image size, user id and orientation, unlike the
         * real builder, which keeps them.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
