/*
 * Error value with no setters, passed to init listeners. It holds a numeric code, such as the 101
 * to 104 constants here, and a message that is never null.
 */
package com.raltedor.merge;

public class MergeError {
	
	public static final int ERROR_PARAMETER_WRONG = 101;
	public static final int ERROR_JSON_PARSE_FAIL = 102;
	public static final int ERROR_NO_PROVIDER     = 103;
	public static final int ERROR_NO_MERGE        = 104;
	
	private int mErrorCode;
	private String mErrorMsg;
	
	public MergeError(int errorCode ,String errorMsg) {
		mErrorCode = errorCode;
		// A null message is stored as "", so getErrorMessage and toString never show null.
		mErrorMsg = errorMsg == null ? "" : errorMsg;
	}
	
	public int getErrorCode() {
		return mErrorCode;
	}
	
	public String getErrorMessage() {
		return mErrorMsg;
	}
	
	@Override
	public String toString() {
		return "errorCode:" + mErrorCode + ", errorMessage:" + mErrorMsg;
	}
}
