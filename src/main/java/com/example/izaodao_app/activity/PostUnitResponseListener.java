/*
 * Handles the server reply to submitting the whole test. On success it rebuilds the card list from
 * the reply and reads the right count and score. It hands the cards to the result screen through
 * MyDB.MyAnswerCardList and the counts through intent extras, then finishes this screen with a
 * transition. On failure it shows the server's message.
 */
package com.example.izaodao_app.activity;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.example.izaodao_app.json.GetAnswerContent;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.VolleyTool;

class PostUnitResponseListener implements Listener<String> {
	
	final DoAsksActivity activity;
	
	PostUnitResponseListener(DoAsksActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String str) {
		ILog.print("URL_DOASK_Postunit_test  onResponse:" + str);
		if (VolleyTool.getInstance(activity).isSucess(str)) {
			activity.cards.clear();
			activity.cards.addAll(GetAnswerContent.getAnswercard(str));
			int rightCount = GetAnswerContent.getRightCount(str);
			int score = GetAnswerContent.getScore(str);

			Intent intent = new Intent(activity, DoAskResultActivity.class);
			intent.putExtra("rightCount", rightCount);
			intent.putExtra("score", score);
			// Only the reference is stored, so the result screen sees this same list object.
			MyDB.MyAnswerCardList = activity.cards;
			activity.startActivity(intent);
			activity.finish();
			MyTransition.ComeIn(activity);
		} else {
			ILog.tool(activity, ""
					+ VolleyTool.getInstance(activity).getMsg(str));
		}
		// Runs on both branches; on success it comes after finish.
		activity.startLoadWork();
	}
}
