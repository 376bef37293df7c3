/*
 * Loads one image by URL off the main thread and puts it into the given ImageView.
 */
package com.example.izaodao_app.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.example.izaodao_app.util.InitImageLoader;

class TopicImageTask extends AsyncTask<Void, Void, String[]> {
	final DoAskReviewByErrorAnswerActivity activity;
	ImageView imageView;
	Bitmap bitmap;
	String imageUrl;

	public TopicImageTask(
			DoAskReviewByErrorAnswerActivity activity, String imageUrl, ImageView v) {
		this.activity = activity;
		this.imageView = v;
		this.imageUrl = imageUrl;
	}

	@Override
	protected void onPostExecute(String[] result) {
		super.onPostExecute(result);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

	@Override
	protected String[] doInBackground(Void... params) {
		// The bitmap is kept in a field instead of being returned. The String[] result is always
		// null; onPostExecute reads the field on the UI thread and leaves the view unchanged when
		// loading gave null.
		bitmap = InitImageLoader.getInstance().getBitmap(imageUrl);
		return null;
	}

}
