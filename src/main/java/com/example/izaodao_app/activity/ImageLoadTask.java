/*
 * Loads one image off the UI thread and then shows it. doInBackground fetches the bitmap for
 * imageUrl through InitImageLoader into the bitmap field, and onPostExecute sets it on imageView.
 * The bitmap travels in the field, while the task result is always null.
 */
package com.example.izaodao_app.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.example.izaodao_app.util.InitImageLoader;

class ImageLoadTask extends AsyncTask<Void, Void, String[]> {
	ImageView imageView;
	Bitmap bitmap;
	String imageUrl;
	final DoAskReviewActivity activity;

	public ImageLoadTask(DoAskReviewActivity activity, String url,
			ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
		this.imageUrl = url;
	}

	// 这里的String参数对应AsyncTask中的第三个参数（也就是接收doInBackground的返回值）  
    // onPostExecute方法用于在执行完后台任务后更新UI,显示结果  
	protected void showLoadedImage(String[] result) {
		// Leaves the view unchanged when the loader returned no bitmap.
		super.onPostExecute(result);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

	// 第一个参数:启动任务执行的输入参数;第三个参数:任务的返回值  
    // doInBackground方法内部执行后台任务,不可在此方法内修改UI 
	protected String[] loadImageBitmap(Void... arg0) {
		bitmap = InitImageLoader.getInstance().getBitmap(imageUrl);
		return null;
	}

	@Override
	protected String[] doInBackground(Void... arg0) {
		return loadImageBitmap(arg0);
	}

	@Override
	protected void onPostExecute(String[] result) {
		showLoadedImage(result);
	}
}
