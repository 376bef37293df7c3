/*
 * Shows the user's exercise-feedback list, reloaded from the server each time the screen resumes.
 * With a logged-in uid in MyDB.publicUid, loadErrorAnswers posts uid and no_cache to myErrorUrl,
 * and the response and error listeners handle the result. Without a uid it shows a login prompt
 * and hides the list. The list starts invisible, and its adapter is bound to the errorAnswers
 * instance.
 */
package com.example.izaodao_app.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.adapter.ErrorAnswerAdapter;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.ErrorAnswerObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 测试反馈主界面
 *
 */
public class ErrorAnswersActivity extends BaseActivity {

	/**
	 * The adapter holds this same instance, so results must be written into it rather than
	 * replacing it.
	 */
	ArrayList<ErrorAnswerObject> errorAnswers = new ArrayList<ErrorAnswerObject>();

	ListView listView;

	ErrorAnswerAdapter errorAnswerAdapter;

	LinearLayout emptyLayout;

	TextView loginTextView;

	public void loadErrorAnswers() {
		Map<String, String> params = new HashMap<String, String>();
		if ( Tool.isStringEnable(MyDB.publicUid) ) {
			params.put("uid", MyDB.publicUid);
			params.put("no_cache", "true");
			// Called only in the logged-in branch, right before the request is sent.
			startCacheWork();
			VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
					ApiUrls.myErrorUrl, params, new ErrorAnswersResponseListener(this),
					new ErrorAnswersErrorListener(this));
		} else {
			// Builds a grey prompt followed by underlined blue link text; tapping loginTextView is
			// handled by ErrorAnswersLoginClickListener.
			loginTextView.setText(Html.fromHtml("<font color='#979797'>需要登录查看</font>&nbsp<u><font color='#1e93Fa'>马上登录</font></u>"));
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	public void closeActivity() {
		finish();
		MyTransition.ComeOut(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_errors_answers);

		((TextView) findViewById(R.id.mineaUserNametextview_classselection_choiceactivity)).setText(getResources().getString(R.string.exerciese_feedback));

		findViewById(R.id.classSelectionBackbutton_classselection_choiceactivity).setOnClickListener(new ErrorAnswersBackListener(this));

		emptyLayout = (LinearLayout) findViewById(R.id.errors_answers_no_list_LinearLayout_errors_answers_activity);

		loginTextView = (TextView) findViewById(R.id.errors_answers_no_list_TextView_errors_answers_activity);

		listView = (ListView) findViewById(R.id.errors_answers_ListView_errors_answers_activity);

		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// Invisible rather than gone, so the list keeps its layout space while hidden.
		listView.setVisibility(View.INVISIBLE);

		errorAnswerAdapter = new ErrorAnswerAdapter(this, errorAnswers);

		listView.setAdapter(errorAnswerAdapter);

		listView.setOnItemClickListener(new ErrorAnswerItemClickListener(this));

		loginTextView.setOnClickListener(new ErrorAnswersLoginClickListener(this));
	}

    @Override
    public void onResume() {
        super.onResume();

		// Loading on every resume lets the list appear after the user logs in and returns to this
		// screen.
		loadErrorAnswers();
	}
}
