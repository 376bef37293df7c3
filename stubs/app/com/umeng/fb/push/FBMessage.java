/*
 * Stand-in for the umeng feedback SDK's push message: the custom payload of a push.
 */
package com.umeng.fb.push;

public class FBMessage {

	final String custom;

	/**
	 * @param custom the push's custom payload, may be null
	 */
	public FBMessage(String custom) {
		this.custom = custom;
	}
}
