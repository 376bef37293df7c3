/*
 * Stand-in for the umeng push SDK's message handler; the app overrides dealWithCustomMessage.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

	public UmengMessageHandler() {
	}

	/**
	 * Called for each custom push; does nothing unless overridden.
	 */
	public void dealWithCustomMessage(Context context, UMessage message) {
	}
}
