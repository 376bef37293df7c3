/*
 * Parses answer-related server replies, where a top-level object's "data" member carries the
 * payload. Each static method builds its own JSONObject from the string and shares no state with
 * the others, so they can run in any order on the same reply. Failures are logged through ILog,
 * and a default is returned. That default is null for the content object, the cards added so far
 * for the answer card, and 0 for the two numbers.
 */
package com.example.izaodao_app.json;

import com.example.izaodao_app.util.ILog;
import com.example.izaodao_app.util.Tool;
import com.example.izaodao_app.value.AnswerCardObject;
import com.example.izaodao_app.value.AnswerContentObject;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析答案服务器数据
 * 
 */
 public class GetAnswerContent {

	public static AnswerContentObject getAnswerContent(String json) {
		AnswerContentObject acoContent = null;
		try{
			JSONObject object = new JSONObject(json);
			 // "data" is read as text and parsed a second time. A missing key throws, and a value
			 // failing Tool.isStringEnable skips mapping; either way null is returned.
			 String dataStr=object.getString("data");
			if(Tool.isStringEnable(dataStr)){
				JSONObject dataobject=new JSONObject(dataStr);
				Gson gs=new Gson();
				acoContent=new AnswerContentObject();
				acoContent=gs.fromJson(dataobject.toString(), AnswerContentObject.class);
			}
		}catch(Exception ex){
			ILog.e("GetAnswerContent", "getAnswerContent", ex);
		}
		return acoContent;
	}
	public static ArrayList<AnswerCardObject> getAnswercard(String json) {
		ArrayList<AnswerCardObject> answercardList = new ArrayList<AnswerCardObject>();
		try {
			JSONObject object = new JSONObject(json);
			// A missing or non-object "data" throws here, so the caller gets an empty list.
			JSONObject dataObject=object.getJSONObject("data");
			if(dataObject!=null&&dataObject.has("answercard")){
				AnswerCardObject acoContent = null;
				Gson gs=new Gson();
				JSONArray jasonarray = dataObject.getJSONArray("answercard");
				if(jasonarray != null && jasonarray.length() > 0){
					for(int i = 0;i<jasonarray.length();i++){
						String jason=jasonarray.getJSONObject(i).toString();
						acoContent=gs.fromJson(jason, AnswerCardObject.class);
						// Indexes are 1-based: the third card (i = 2) gets index 3.
						acoContent.setIndex(i+1);
						answercardList.add(acoContent);
					}
				}
			}
			
		} catch (Exception ex) {
			ILog.e("GetAnswerContent", "getAnswercard", ex);
		}
		return answercardList;
	}
	/**
	 * 得到该份作业的正确率
	 * @param json
	 * @return
	 */
	public static int getRightCount(String json) {
		// 0 is returned both when "zhengquelv" is absent and when parsing fails, so callers cannot
		// tell these cases apart.
		int count=0;
		try {
			JSONObject object = new JSONObject(json);
			JSONObject dataObject=object.getJSONObject("data");
			if(dataObject!=null&&dataObject.has("zhengquelv")){
				count=dataObject.getInt("zhengquelv");
			}
			
		} catch (Exception ex) {
			ILog.e("GetAnswerContent", "getRightCount", ex);
		}
		return count;
	}
	/**
	 * 获取分数
	 * @param json
	 * @return
	 */
	public static int getScore(String json) {
		// Same scheme as getRightCount but reading "score": absent or unparsable input gives 0.
		int count=0;
		try {
			JSONObject object = new JSONObject(json);
			JSONObject dataObject=object.getJSONObject("data");
			if(dataObject!=null&&dataObject.has("score")){
				count=dataObject.getInt("score");
			}
			
		} catch (Exception ex) {
			ILog.e("GetAnswerContent", "getScore", ex);
		}
		return count;
	}
}
