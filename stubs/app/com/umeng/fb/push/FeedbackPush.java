/*
 * Stand-in for the umeng feedback SDK's push hook. A feedback reply is a push whose custom payload
 * is a JSON object with "feedback_id" (the conversation, "" for the default one) and "content";
 * it goes into that conversation of FeedbackFragment. Any other push is an ordinary message.
 */
package com.umeng.fb.push;

import android.content.Context;

import com.umeng.fb.fragment.FeedbackFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackPush {

	private static FeedbackPush instance;

	public static synchronized FeedbackPush getInstance(Context context) {
		if (instance == null) {
			instance = new FeedbackPush();
		}
		return instance;
	}

	public void init(boolean enable) {
	}

	/**
	 * @return true if the message was a feedback reply and has been taken, false for an ordinary
	 *         message
	 */
	public boolean dealFBMessage(FBMessage message) {
		if (message == null || message.custom == null) {
			return false;
		}
		try {
			JSONObject json = new JSONObject(message.custom);
			if (!json.has("feedback_id")) {
				return false;
			}
			FeedbackFragment.receiveReply(json.getString("feedback_id"), json.optString("content"));
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
}
