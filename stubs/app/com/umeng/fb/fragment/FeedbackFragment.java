/*
 * Stand-in for the umeng feedback SDK's conversation screen: a support Fragment with the
 * conversation, a text field and a send button. Conversations are kept in memory by id (null is
 * the default conversation); replies come in through FeedbackPush.
 */
package com.umeng.fb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackFragment extends Fragment {

	private static final String KEY_CONVERSATION = "conversation_id";

	/**
	 * Every conversation's lines, by conversation id ("" = default).
	 */
	private static final Map<String, List<String>> conversations = new HashMap<String, List<String>>();

	private String conversationId;
	private TextView conversationText;
	private EditText inputEdit;

	public static FeedbackFragment newInstance(String conversationId) {
		FeedbackFragment fragment = new FeedbackFragment();
		Bundle args = new Bundle();
		args.putString(KEY_CONVERSATION, conversationId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Adds a reply to a conversation (called by FeedbackPush).
	 */
	public static void receiveReply(String conversationId, String content) {
		lines(conversationId).add("回复：" + content);
	}

	private static synchronized List<String> lines(String conversationId) {
		String key = conversationId == null ? "" : conversationId;
		List<String> list = conversations.get(key);
		if (list == null) {
			list = new ArrayList<String>();
			conversations.put(key, list);
		}
		return list;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		conversationId = getArguments() == null ? null : getArguments().getString(KEY_CONVERSATION);
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		conversationText = new TextView(getActivity());
		conversationText.setTextSize(16);
		root.addView(conversationText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(getActivity());
		bar.setOrientation(LinearLayout.HORIZONTAL);
		inputEdit = new EditText(getActivity());
		bar.addView(inputEdit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button sendButton = new Button(getActivity());
		sendButton.setText("发送");
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		bar.addView(sendButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		root.addView(bar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		showConversation();
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		showConversation();
	}

	/**
	 * Adds the typed text to the conversation and clears the field; empty text is not sent.
	 */
	private void send() {
		String text = inputEdit.getText().toString().trim();
		if (text.length() == 0) {
			return;
		}
		lines(conversationId).add("我：" + text);
		inputEdit.setText("");
		showConversation();
	}

	private void showConversation() {
		if (conversationText != null) {
			conversationText.setText(TextUtils.join("\n", lines(conversationId)));
		}
	}
}
