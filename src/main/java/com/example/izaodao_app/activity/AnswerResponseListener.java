/*
 * Handles the server reply to a submitted answer. On success it stores the returned answer card in
 * the activity's content, then either opens the card view or moves the pager to the next question.
 * On failure it shows a retry notice.
 */
package com.example.izaodao_app.activity;

import com.android.volley.Response.Listener;
import com.example.izaodao_app.json.GetAnswerContent;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.VolleyTool;

class AnswerResponseListener implements Listener<String> {
	final DoAsksActivity activity;
	
	AnswerResponseListener(DoAsksActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String str) {
		ILog.print("URL_DOASK_Anwser_test  onResponse:" + str);
		if (VolleyTool.getInstance(activity).isSucess(str)) {
			activity.content.setAnswercard(GetAnswerContent.getAnswercard(str));
			// isAnswered is set true by the bottom button when questions were still open, so this
			// branch catches the case where that last gap has now been filled.
			if (activity.isAnswered && activity.isAllAnswered()) {
				activity.clickListener.onClick(activity.topButton);
				activity.startLoadWork();
				return;
			}
			// currentIndex becomes one past the pager position. With 5 questions at position 2 it
			// becomes 3 and page 3 is shown; at position 4 it becomes 5, which is not below the
			// count, so the card opens instead.
			activity.currentIndex = activity.pager.getCurrentItem() + 1;
			if (activity.content.getQcount() > activity.currentIndex) {
				activity.pager.setCurrentItem(activity.currentIndex);
			} else {
				activity.clickListener.onClick(activity.topButton);
				activity.startLoadWork();
			}
		} else {
			activity.startLoadWork();
			ILog.tool(activity, "答题失败，请重新选择");
		}

	}
}
