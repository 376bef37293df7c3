/*
 * Collects free-text feedback and posts it through VolleyTool to ApiUrls.feedAddUrl. A submit
 * captures the text, clears the input, disables the button and sends the request.
 * FeedbackResponseListener or FeedbackErrorListener re-enables the button when the request ends,
 * and the response path can resend the same text through submitFeedback.
 */
package com.example.izaodao_app.activity.mymore;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.activity.BaseActivity;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.util.VolleyTool;

import java.util.HashMap;

public class MyMoreFeedbackActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	TextView submitButton;
	private EditText contentInput;
	private boolean softInputShown = false;

	/**
	 * Sends memo with the text and adds uid only when MyDB.publicUid passes Tool.isStringEnable.
	 * startCacheWork pairs with the startLoadWork call that both listeners make when the request
	 * finishes. The text is handed to the response listener so a retry can resend it after the
	 * input was cleared.
	 */
	void submitFeedback(final String content) {
		HashMap<String, String> params = new HashMap<String, String>();
		if (Tool.isStringEnable(MyDB.publicUid)) {
			params.put("uid", MyDB.publicUid);
		}
		params.put("memo", content);
		startCacheWork();
		VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
				ApiUrls.feedAddUrl, params, new FeedbackResponseListener(
						this, content), new FeedbackErrorListener(this));
	}

	private void onSubmitClicked() {
		// The text is read before the field is cleared, so the empty check below still sees what
		// was typed.
		final String content = contentInput.getText().toString();
		contentInput.getEditableText().clear();
		contentInput.clearFocus();
		if (!TextUtils.isEmpty(content)) {
			// Until a listener re-enables the button, further taps cannot start a second request.
			submitButton.setClickable(false);
			submitFeedback(content);
		} else {
			ILog.tool(this, getResources().getString(R.string.feedback_empty));
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.header_back);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.header_text)).setText("意见反馈");
		contentInput = (EditText) findViewById(R.id.more_input);
		submitButton = (TextView) findViewById(R.id.more_submit);
		submitButton.setOnClickListener(this);
	}

	public void goBack() {
		this.finish();
		MyTransition.ComeOut(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			goBack();
			break;
		case R.id.more_input: {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// Tapping the input forces the keyboard open when the window's soft input mode is
			// unspecified and hides it otherwise.
			if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
				imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
			} else {
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}

			softInputShown = !softInputShown;
			break;
		}
		case R.id.more_submit:
			onSubmitClicked();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}
}
