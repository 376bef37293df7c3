/*
 * Shows the user's leave records. initViews wires the back button and the group-expand listener,
 * then calls loadRecords, which sends the list request through VolleyTool. RecordResponseListener
 * stores the parsed records in the records field and posts initialMode to handler, whose
 * handleMessage calls refreshList to build the adapter or show the empty hint. Pending handler
 * messages are removed in onDestroy, and back from either the button or the key goes through
 * goBack.
 */
package com.example.izaodao_app.activity.senate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.izaodao_app.R;
import com.example.izaodao_app.adapter.SenateAskTimeAdapter;
import com.example.izaodao_app.activity.BaseActivity;
import com.example.izaodao_app.api.ApiUrls;
import com.example.izaodao_app.util.MyDB;
import com.example.izaodao_app.util.MyTransition;
import com.example.izaodao_app.util.PinnedHeaderExpandableListView;
import com.example.izaodao_app.util.VolleyTool;
import com.example.izaodao_app.value.SenateAskTimeRecordObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SenateAskTimeRecordActivity extends BaseActivity {
	public ArrayList<SenateAskTimeRecordObject> records = null;//请假记录
	/**
	 * Message code posted by RecordResponseListener; the case 1 in handleMessage matches it, so
	 * the two must change together.
	 */
	public final int initialMode = 1;
	
	SenateAskTimeAdapter adapter;
	PinnedHeaderExpandableListView recordList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_senate_ask_time_records);
		initViews();
	}
	/**
	* 初始化界面并加载请假记录
	*/
	public void initViews(){
		ImageButton backButton = (ImageButton)findViewById(R.id.record_back_button);
		TextView menuTitle = (TextView)findViewById(R.id.record_title);
		// RecordGroupExpandListener also uses this field to collapse groups.
		recordList = (PinnedHeaderExpandableListView) findViewById(R.id.senate_record_list);
		recordList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		backButton.setOnClickListener(new RecordBackClickListener(this));
		menuTitle.setText("请假记录");
		recordList.setOnGroupExpandListener(new RecordGroupExpandListener(this));
		// The request is started last, after the list and its listeners are in place.
		loadRecords();
	}
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
			
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					refreshList();
					break;
	
				default:
					break;
				}
			}
			
		};
	
		
	/**
	* 刷新请假记录列表
	*/
	public void refreshList(){
		if(records!=null){
			// Each record is wrapped in its own one-element list, so the adapter gets one group
			// per record; three records give three groups.
			List<ArrayList<SenateAskTimeRecordObject>> mDatas = 
					new ArrayList<ArrayList<SenateAskTimeRecordObject>>();
			for(SenateAskTimeRecordObject record : records){
				ArrayList<SenateAskTimeRecordObject> data = 
						new ArrayList<SenateAskTimeRecordObject>();
				data.add(record);
				mDatas.add(data);
			}
			adapter = new SenateAskTimeAdapter(this, mDatas);
			recordList.setAdapter(adapter);
			recordList.setGroupIndicator(null);
		}else {
			// Only a null records value shows the empty hint; an empty list builds an adapter with
			// no groups.
			findViewById(R.id.null_hint_text_view).setVisibility(View.VISIBLE);
		}
		
		
		
		// Runs on both branches, matching the startCacheWork call in loadRecords.
		startLoadWork();
	}
	/**
	* 加载请假记录
	*/
	public void loadRecords(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", MyDB.publicUid);
		// Sends the same uid source and addTp value as the leave submission.
		params.put("addTp", "1");
		
		startCacheWork();
		VolleyTool.getInstance(this).connectToNetWorkUseString(getPageName(),
				ApiUrls.leaveListUrl, params, new RecordResponseListener(this),
				new RecordErrorListener(this));
	}
	
	/**
	* 用户点击返回
	*/
	public void goBack(){
		finish();
		MyTransition.ComeOut(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses go through goBack and are then still passed on to the base handling.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

}
