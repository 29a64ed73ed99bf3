// Stand-in for the GDT ad SDK's error value.
package com.qq.e.comm.util;

public class AdError {

    /**
     * The code the GDT stand-ins give a request whose position id is empty.
     */
    public static final int EMPTY_POS_ID = 4001;

    /**
     * The code the GDT splash stand-in gives a loaded splash shown after its expiry.
     */
    public static final int AD_EXPIRED = 4002;

    private final int mErrorCode;
    private final String mErrorMsg;

    public AdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public static AdError emptyPosId() {
        return new AdError(EMPTY_POS_ID, "posId is empty");
    }

    public static AdError expired() {
        return new AdError(AD_EXPIRED, "ad has expired");
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
