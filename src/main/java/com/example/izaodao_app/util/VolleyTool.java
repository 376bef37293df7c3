/*
 * Wraps a single Volley request queue in a process-wide instance and sends POST requests through
 * it, tagging each request so a group can be cancelled with cancelAll. getInstance creates the
 * instance lazily, and the queue is built on first use from the application context. release stops
 * the queue and clears the instance, so the next getInstance starts afresh. getMsg and isSucess
 * read the JSON reply body: getMsg takes the msg field, and isSucess treats ret equal to 1 as
 * success.
 */
package com.example.izaodao_app.util;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.izaodao_app.activity.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VolleyTool {
	
	/**
	 * The same header map is returned for every request built by this instance.
	 */
	Map<String, String> headers;
	{
		headers = new HashMap<String, String>();
		headers.put("Charset", "UTF-8");
		headers.put("Content-Type", "application/x-www-form-urlencoded");
		headers.put("accept", "*/*");
		headers.put("connection", "Keep-Alive");
		headers.put("user-agent", "Mozilla/4.0(compatible;MSIE 6.0;Windows NT 5.1;SV1)");
	}
	
	private RequestQueue mRequestQueue;

	private static VolleyTool mInstance = null;

	private VolleyTool() {
		mRequestQueue = getRequestQueue();
	}

	/**
	 * The context argument is not used; the queue is built from MyApplication.getInstance().
	 */
	public static synchronized VolleyTool getInstance(Context context) {

		if (mInstance == null) {
			mInstance = new VolleyTool();
		}

		return mInstance;
	}

	public void cancelAll(String tag) {
		getRequestQueue().cancelAll(tag);
	}

	public void connectToNetWorkUseString( String tag ,
			String url, final Map<String, String> map,
			Response.Listener<String> listener,Response.ErrorListener errorListener ) {
		// If any required argument is null, the request is only logged and nothing is sent, so
		// neither listener is ever called.
		if (url == null || tag == null || listener == null || errorListener ==null ) 
		{
			if(map != null)
			{
				ILog.print("request:  " + tag + "  API  "+url+"  request:  "+map.toString());
			}
			else
			{
				ILog.print("request:  " + tag + "  API  "+url);
			}
			return;
		}

		int socketTimeout = 15000;//15s
		// A 15 s timeout, zero retries and no backoff, so each request gets exactly one attempt.
		RetryPolicy retryPolicy = new DefaultRetryPolicy( socketTimeout,
				0,
				0.0f);
		
		StringRequest request ;
		if(map != null)
		{
			ILog.print(tag + " want to request:" + url+ "   request data :   "+ map.toString());
			
			request = new StringRequest(
					Request.Method.POST, url, 
					listener, errorListener) {

				@Override
				public Map<String, String> getHeaders() {
					return headers;
				}

				// Supplies the map as the form-encoded POST body; the branch without a map has no
				// such override and sends no form body.
				@Override
				protected Map<String, String> getParams() {

					return map;
				}
			};			
		}else
		{
			ILog.print(url + "   request :  无 ");
			request = new StringRequest(
				Request.Method.POST, url, 
				listener, errorListener) {

			@Override
			public Map<String, String> getHeaders() {
				return headers;
			}
		};
		}

		// cancelAll matches requests by this tag.
		request.setTag(tag);
		request.setRetryPolicy( retryPolicy );
		
		getRequestQueue().add(request);
	}

	/**
	 * Returns the msg field of a JSON reply, or "" for empty text, non-JSON text or a reply
	 * without msg.
	 */
	public String getMsg(String reponse) 
	{
		String msg = "";

		try 
		{

			if (Tool.isStringEnable(reponse)) 
			{
				JSONObject object = new JSONObject(reponse);

				if (object.has("msg")) 
				{
					msg = object.getString("msg");
				}
			}

		} catch (Exception e) 
		{
			ILog.e("GetAnswerContent", "getMsg", e);
		}

		return msg;
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(MyApplication
					.getInstance());
			ILog.print("initQueue");
		}

		return mRequestQueue;
	}

	/**
	 * True only when the reply is JSON with ret equal to 1; empty text, invalid JSON, a missing
	 * ret or any other value give false.
	 */
	public boolean isSucess(String reponse) {
		boolean isSuccess = true;

		try {

			if (Tool.isStringEnable(reponse)) {

				JSONObject object = new JSONObject(reponse);

				if (object.has("ret") && object.getInt("ret") == 1) {
					isSuccess = true;
				} else {
					isSuccess = false;
				}

			} else {
				isSuccess = false;
			}

		} catch (Exception e) {
			ILog.e("GetAnswerContent", "isSucess", e);
			isSuccess = false;
		}

		return isSuccess;
	}
	
	/**
	 * 释放请求队列和单例
	 */
	public void release()
	{
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		mRequestQueue = null;
		// Clearing the static reference lets getInstance build a new instance, and with it a new
		// queue.
		mInstance = null;
	}


}
