/*
 * Stand-in for the umeng feedback SDK's agent. The conversations live in memory in
 * FeedbackFragment, so there is nothing to sync.
 */
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

	public FeedbackAgent(Context context) {
	}

	/**
	 * Nothing to fetch: replies arrive through FeedbackPush.
	 */
	public void sync() {
	}
}
