/*
 * Builds a confirm dialog in a fixed order. create dismisses any earlier dialog, inflates
 * dialog_confirm and caches its views in static fields. The setters then fill the title, message
 * and buttons through those cached views. The setters therefore need create to have run, and they
 * act on the dialog that create built last. The button listeners dismiss through the static
 * instance.
 */
package com.example.izaodao_app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.util.Tool;

public class ConfirmDialog extends Dialog {

	static ConfirmDialog instance = null;
	private static TextView titleView;
	private static TextView messageView;
	private static Button positiveButton;
	private static Button negativeButton;
	private static LinearLayout messageLayout;
	private static LinearLayout negativeLayout;

	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Returns null for a null context. Otherwise it returns the dialog without showing it.
	 */
	public static ConfirmDialog create(Context context) {
		if (instance != null) {
			instance.dismiss();
		}
		instance = null;
		if (context != null) {
			instance = new ConfirmDialog(context, R.style.ChoiceDialog);
			instance.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);
			if (instance != null) {

				instance.setContentView(R.layout.dialog_confirm);
				instance.getWindow().getAttributes().gravity = Gravity.CENTER;
				instance.setCanceledOnTouchOutside(true);

				titleView = (TextView) instance.findViewById(R.id.title_text);
				messageView = (TextView) instance.findViewById(R.id.message_text);
				positiveButton = (Button) instance.findViewById(R.id.positive_button);
				negativeButton = (Button) instance.findViewById(R.id.negative_button);
				negativeLayout = (LinearLayout) instance.findViewById(R.id.negative_layout);
				messageLayout = (LinearLayout) instance.findViewById(R.id.message_layout);
			}
			return instance;
		} else {
			return null;
		}
	}

	public void setTitle(String title) {
		if (Tool.isStringEnable(title)) {
			titleView.setText(title);
		}
	}

	/**
	 * The button becomes visible even when the label is blank, in which case it keeps the layout's
	 * text. With a null listener a click only dismisses; otherwise it dismisses and then runs the
	 * listener.
	 */
	public void setPositiveButton(String label, View.OnClickListener listener) {
		if (label != null && label.trim().length() > 0) {
			positiveButton.setText(label);
		}

		positiveButton.setVisibility(View.VISIBLE);
		if (listener != null) {
			positiveButton.setOnClickListener(new PositiveClickListener(this,
					listener));
		} else {
			positiveButton.setOnClickListener(new PositiveDismissListener(this));
		}
	}

	/**
	 * A null or blank message leaves the message area's visibility and text unchanged.
	 */
	public void setMessage(String message) {
		if (Tool.isStringEnable(message)) {
			messageLayout.setVisibility(View.VISIBLE);
			messageView.setText(message);
		}
	}

	public void setNegativeButton(String label, View.OnClickListener listener) {
		if (label != null && label.trim().length() > 0) {
			negativeButton.setText(label);
		}
		negativeLayout.setVisibility(View.VISIBLE);
		if (listener != null) {
			negativeButton.setOnClickListener(new NegativeClickListener(this,
					listener));
		} else {
			negativeButton.setOnClickListener(new NegativeDismissListener(this));
		}
	}
}
