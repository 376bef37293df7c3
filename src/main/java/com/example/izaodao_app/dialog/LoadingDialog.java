/*
 * Shows a single spinner dialog that the user cannot cancel. create dismisses the previous dialog
 * kept in the static instance, inflates dialog_loading and preloads the rotation animation. show
 * starts that animation on the image once the dialog is visible.
 */
package com.example.izaodao_app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.example.izaodao_app.R;

public class LoadingDialog extends Dialog {

	private ImageView loadingImage;
	private Animation rotateAnimation;
	private static LoadingDialog instance;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog create(Context context) {

		if (instance != null) {
			instance.dismiss();
		}

		instance = null;
		instance = new LoadingDialog(context, R.style.TransparentPromptDialog);

		if (instance != null) {

			instance.setContentView(R.layout.dialog_loading);
			instance.getWindow().getAttributes().gravity = Gravity.CENTER;
			// Touching outside does not close it, so code must call dismiss itself.
			instance.setCanceledOnTouchOutside(false);

			instance.loadingImage = (ImageView) instance
					.findViewById(R.id.loading_image);

			instance.rotateAnimation = AnimationUtils.loadAnimation(context,
					R.anim.loading_anim);
			// The linear interpolator keeps the rotation at a constant speed instead of easing in
			// and out on each cycle.
			instance.rotateAnimation.setInterpolator(new LinearInterpolator());
		}
		return instance;
	}

	private void startRotation() {
		if (instance.rotateAnimation != null && instance.loadingImage != null) {
			instance.loadingImage.startAnimation(instance.rotateAnimation);
		}
	}

	@Override
	public void show() {
		super.show();
		startRotation();
	}
}
