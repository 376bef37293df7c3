/*
 * Lazily created singleton that forwards to Universal Image Loader's shared ImageLoader. It offers
 * asynchronous display into an ImageView, or a blocking load that returns null on any exception.
 */
package com.example.izaodao_app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载（UIL，已在MyApplication中初始化）
 */
public class InitImageLoader {

	private static InitImageLoader instance;

	public static InitImageLoader getInstance() {
		if (instance == null) {
			instance = new InitImageLoader();
		}
		return instance;
	}

	// 异步显示网络图片
	public void disPlayImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	// 同步获取图片（后台线程调用），失败时返回null
	public Bitmap getBitmap(String url) {
		try {
			// Blocks the calling thread until the bitmap is loaded; failures are logged under the
			// InitImageLoader tag instead of thrown.
			return ImageLoader.getInstance().loadImageSync(url);
		} catch (Exception e) {
			ILog.e("InitImageLoader", "getBitmap", e);
			return null;
		}
	}
}
