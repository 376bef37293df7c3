/*
 * Performs a blocking form POST in two steps that share the static url. isConnected stores the
 * address and checks it through Tool.checkURL; getInfo then posts to that stored address and
 * returns the reply decoded as UTF-8, or null on any exception. Calling getInfo before any
 * isConnected leaves url null, so new URL throws inside the try and null comes back.
 */
package com.example.izaodao_app.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步的HTTP请求（在后台线程中调用）
 */
public class Json {

	private static String url;

	/**
	 * 记住地址并判断其是否可以访问
	 */
	public static boolean isConnected(String path) {
		// The address is stored even when the check fails, so a later getInfo still posts to it.
		url = path;
		return Tool.checkURL(path);
	}

	/**
	 * 向isConnected记住的地址POST表单内容，返回服务器的文本，失败时返回null
	 */
	public static String getInfo(String body) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();

			InputStream in = conn.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			// Copies 1 KB at a time until read returns -1 at end of stream, then decodes the whole
			// body at once, so a multibyte character split across two chunks still decodes
			// correctly.
			while ((len = in.read(buffer)) != -1) {
				result.write(buffer, 0, len);
			}
			in.close();
			conn.disconnect();
			return result.toString("UTF-8");
		} catch (Exception e) {
			ILog.e("Json", "getInfo", e);
			return null;
		}
	}
}
