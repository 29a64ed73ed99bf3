/*
 * Integer message codes for creating, showing, hiding and removing a banner; remove uses -1,
 * setting it apart from the positive codes.
 */
package com.raltedor.constants;

/**
 * banner消息标记
 */
public class What {

	public static final int WHAT_CREATE_BANNER = 1;
	public static final int WHAT_SHOW_BANNER   = 2;
	public static final int WHAT_HIDE_BANNER   = 3;
	public static final int WHAT_REMOVE_BANNER = -1;
	
}
