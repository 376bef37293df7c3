/*
 * Loads an image on a background thread through InitImageLoader and, back on the UI thread, puts
 * it into the given ImageView. The bitmap travels through the bitmap field, not the String[]
 * result, which is null; doInBackground and onPostExecute only delegate.
 */
package com.example.izaodao_app.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.example.izaodao_app.util.InitImageLoader;

class BitmapLoadTask extends AsyncTask<Void, Void, String[]> {
	Bitmap bitmap;
	String imagePath;
	ImageView imageView;
	
	final DoAsksActivity activity;
	
	public BitmapLoadTask(DoAsksActivity activity, String path, ImageView iv) {
		this.activity = activity;
		this.imageView = iv;
		imagePath = path;
	}
	
	protected void showBitmap(String[] result) {
		super.onPostExecute(result);
		// A null bitmap leaves the view's current image unchanged.
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
	}
	
	protected String[] loadBitmap(Void... voids) {
		bitmap = InitImageLoader.getInstance().getBitmap(imagePath);
		return null;
	}
	
	@Override
	protected String[] doInBackground(Void... params) {
		return loadBitmap(params);
	}
	
	@Override
	protected void onPostExecute(String[] result) {
		showBitmap(result);
	}
}
