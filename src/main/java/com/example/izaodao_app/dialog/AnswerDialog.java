/*
 * Shows one result popup at a time from the dialog_answer layout and keeps it in the static
 * instance field. Each of the three show methods first dismisses whatever instance holds, then
 * builds a new popup and fills its icon, text and buttons. None of them calls show, so the caller
 * must. The close-button listeners in this package dismiss through instance, so they act on the
 * most recently built popup.
 */
package com.example.izaodao_app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.callback.ResultCallback;

public class AnswerDialog extends Dialog {

	/**
	 * Package-visible so the dismiss listeners can reach it. It holds the popup created last,
	 * whether or not that popup is still on screen.
	 */
	static AnswerDialog instance = null;

	public AnswerDialog(Context context, int theme) {
		super(context, theme);
	}

	public static AnswerDialog showIconDialog(Context context, int resId,
			String text) {

		if (instance != null) {
			instance.dismiss();
		}
		instance = null;
		instance = new AnswerDialog(context, R.style.ImageDialog);
		instance.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		if (instance != null) {

			instance.setContentView(R.layout.dialog_answer);
			instance.getWindow().getAttributes().gravity = Gravity.CENTER;
			instance.setCanceledOnTouchOutside(true);

			ImageView icon = (ImageView) instance.findViewById(R.id.icon_image);
			TextView tv = (TextView) instance.findViewById(R.id.message_text);

			icon.setImageResource(resId);
			tv.setText(text);

			View v = instance.findViewById(R.id.close_button);
			v.setOnClickListener(new ImageDismissListener());
		}
		return instance;
	}

	/**
	 * Leaves the icon unset and writes text into two places. For example, "5" appears inside the
	 * message sentence and also as "+5" in the score label.
	 */
	public static AnswerDialog showScoreDialog(Context context, String text) {

		if (instance != null) {
			instance.dismiss();
		}
		instance = null;
		instance = new AnswerDialog(context, R.style.ImageDialog);
		instance.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		if (instance != null) {

			instance.setContentView(R.layout.dialog_answer);
			instance.getWindow().getAttributes().gravity = Gravity.CENTER;
			instance.setCanceledOnTouchOutside(true);

			TextView tv = (TextView) instance.findViewById(R.id.message_text);
			tv.setText("完成报到成功获得" + text + "学分");

			View v = instance.findViewById(R.id.close_button);
			v.setOnClickListener(new ScoreDismissListener());

			TextView scoreText = (TextView) instance.findViewById(R.id.score_text);
			scoreText.setText("+" + text);

		}
		return instance;
	}

	public static AnswerDialog showChoiceDialog(Context context, int resId,
			String text, int option, ResultCallback callback) {

		if (instance != null) {
			instance.dismiss();
		}
		instance = null;
		// Unlike the other two methods, this one keeps the theme's window background instead of
		// making it transparent.
		instance = new AnswerDialog(context, R.style.ImageDialog);

		if (instance != null) {

			instance.setContentView(R.layout.dialog_answer);
			instance.getWindow().getAttributes().gravity = Gravity.CENTER;
			instance.setCanceledOnTouchOutside(true);

			ImageView icon = (ImageView) instance.findViewById(R.id.icon_image);
			TextView tv = (TextView) instance.findViewById(R.id.message_text);

			icon.setImageResource(resId);
			tv.setText(text);

			View v = instance.findViewById(R.id.close_button);
			v.setOnClickListener(new TestDismissListener());

			TextView tx = (TextView) instance.findViewById(R.id.message_option);
			// option picks the label: 1 uses the redo_test string, 2 shows a continue prompt, and
			// any other value keeps the layout's text. The same number goes back to the callback
			// when the label is tapped.
			if (option == 1) {
				tx.setText(context.getString(R.string.redo_test));
			} else if (option == 2) {
				tx.setText("继续做题");
			}
			tx.setVisibility(View.VISIBLE);
			tx.setOnClickListener(new OptionClickListener(callback, option));

		}
		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (instance == null) {
			return;
		}
	}

}
